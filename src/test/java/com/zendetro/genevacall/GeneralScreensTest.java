/*
 * Covers the screens reached from About and from the header. About must show its text in the
 * stored language and open the rules and contact screens, and the rules text is checked in English
 * and Arabic. The contact screen's email, link, logo and call buttons are checked, and so is the
 * header's home button. Each screen is built with Robolectric, and its started intent is read
 * through Quiz.click, which takes the screen's next started activity.
 */
package com.zendetro.genevacall;

import static com.zendetro.genevacall.Quiz.click;
import static com.zendetro.genevacall.Quiz.text;
import static com.zendetro.genevacall.Quiz.useLanguage;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.zendetro.genevacall.general.AboutUs;
import com.zendetro.genevacall.general.ContactUsActivity;
import com.zendetro.genevacall.general.RulesOnInternationalHLActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** About, rules, contact and the header's home button. */
@RunWith(RobolectricTestRunner.class)
public class GeneralScreensTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void aboutShowsItsTextInTheStoredLanguageAndOpensRulesAndContact() {
		// The language is stored before any screen starts, so About finds French when it is
		// created.
		useLanguage(R.string.language_Franchise);
		// About is reached through the launched home screen's about button, as a user would reach
		// it.
		AboutUs about = Quiz.open(HomeScreenActivityTest.launch(), R.id.about, AboutUs.class);
		assertTrue(text(about, R.id.textDescriptionAboutUsActivity).contains("AVIS DE NON-RESPONSABILITÉ"));
		assertEquals(RulesOnInternationalHLActivity.class.getName(),
				click(about, R.id.btn_rules_intern_law).getComponent().getClassName());
		about = Robolectric.setupActivity(AboutUs.class);
		assertEquals(ContactUsActivity.class.getName(), click(about, R.id.contact).getComponent().getClassName());
	}

	@Test
	public void rulesShowTheFifteenRulesInTheStoredLanguage() {
		RulesOnInternationalHLActivity rules = Robolectric.setupActivity(RulesOnInternationalHLActivity.class);
		// With nothing stored yet, MyApplication's first start stores English, so the English
		// title and rule list show.
		assertEquals("15 key rules for fighters in internal armed conflict",
				text(rules, R.id.titleTextRulesOnInternationalHLActivity));
		assertTrue(text(rules, R.id.textDescriptionRulesOnInternationalHLActivity).contains("15 - Prevent law of armed conflict"));

		useLanguage(R.string.language_Arabic);
		// A screen built after the change shows the Arabic rules, so the language is read when the
		// screen is created.
		rules = Robolectric.setupActivity(RulesOnInternationalHLActivity.class);
		assertTrue(text(rules, R.id.textDescriptionRulesOnInternationalHLActivity).contains("15. امنع"));
	}

	@Test
	public void contactButtonsStartEmailDialAndLinks() {
		ContactUsActivity contact = Robolectric.setupActivity(ContactUsActivity.class);
		assertTrue(text(contact, R.id.textDescriptionContactUsActivity).startsWith("EXAMPLE ORG"));

		// The email button wraps an ACTION_SEND in a chooser. The send intent travels as the
		// chooser's EXTRA_INTENT and carries the address as a one-item array.
		Intent chooser = click(contact, R.id.emailbtn);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertArrayEquals(new String[] { "contact@exampleorg.example" }, send.getStringArrayExtra(Intent.EXTRA_EMAIL));

		// The two link buttons and the logo each start a view of a fixed address.
		assertEquals(Uri.parse("https://www.facebook.com/exampleorg"), click(contact, R.id.facebook).getData());
		assertEquals(Uri.parse("https://twitter.com/exampleorg"), click(contact, R.id.facebook1).getData());
		Intent logo = click(contact, R.id.imageView1);
		assertEquals(Intent.ACTION_VIEW, logo.getAction());
		assertEquals(Uri.parse("http://www.exampleorg.example/"), logo.getData());
	}

	@Test
	public void callDialsWhereSomethingCanDialAndOtherwiseSaysSo() {
		ContactUsActivity contact = Robolectric.setupActivity(ContactUsActivity.class);
		// With nothing registered to handle a dial intent, clicking call starts no activity and
		// shows a toast instead.
		assertNull(click(contact, R.id.callus));
		assertEquals("CALLING OPTION IS NOT AVAILABLE IN THIS DEVICE", ShadowToast.getTextOfLatestToast());

		// Registering a resolver for a dial intent with the same action and number lets the
		// package manager find a handler. After that, the same click starts the dial with that
		// number.
		Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+41000000000"));
		ResolveInfo dialer = new ResolveInfo();
		dialer.activityInfo = new ActivityInfo();
		dialer.activityInfo.packageName = "com.example.dialer";
		dialer.activityInfo.name = "com.example.dialer.Dialer";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(dial, dialer);
		Intent started = click(contact, R.id.callus);
		assertEquals(Intent.ACTION_DIAL, started.getAction());
		assertEquals(dial.getData(), started.getData());
	}

	@Test
	public void headerHomeButtonReturnsToTheHomeScreen() {
		RulesOnInternationalHLActivity rules = Robolectric.setupActivity(RulesOnInternationalHLActivity.class);
		Intent home = click(rules, R.id.homeHeaderButton);
		assertEquals(HomeScreenActivity.class.getName(), home.getComponent().getClassName());
		// With CLEAR_TOP, the home screen already in the stack is reused instead of a new one
		// being stacked on top, and the rules screen finishes itself.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(rules.isFinishing());
	}
}

/*
 * Home screen that shows the game's introduction in the current language and sends the user on to
 * the other screens. onCreate first initialises the Facebook SDK and logs the app activation. It
 * then compares the inherited language string with three string resources to pick the introduction
 * text and highlight that language's button. The About and Contact buttons open their screens on
 * top of this one. Each language button passes its language to MyApplication.updateLanguage and
 * then restarts this screen, so onCreate runs again. The quiz button opens the topics screen. When
 * the screen is really finishing, onDestroy empties the "Scenario" and "ConductOfHostilities"
 * preference files.
 */
package com.zendetro.genevacall;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zendetro.genevacall.fonts.FontActivity;
import com.zendetro.genevacall.general.AboutUs;
import com.zendetro.genevacall.general.ContactUsActivity;
import com.zendetro.genevacall.sqlite.helper.DatabaseHelper;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

/**
 * Home screen: language selection, about text and navigation to the Topic Screen.  
 */
public class HomeScreenActivity extends FontActivity {

	private static final String LOG = "HomeScreenActivity";
	private Button about_btn;
	private Button contact_btn;
	private Button go_toquiz_btn;
	private Toast showToastMessage;
	private DatabaseHelper db;
	private TextView textDescriptionHomeScreenActivity;
	private String aboutText;
	private Button btnEnglishHomeScreenActivity;
	private Button btnFranchiseHomeScreenActivity;
	private Button btnArabicHomeScreenActivity;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homescreen);
		
		/**Initialize the facebook sdk and log app activation. */
		FacebookSdk.sdkInitialize(getApplicationContext());
		// activateApp is called after sdkInitialize, so the SDK is set up before the first event
		// is logged.
		AppEventsLogger.activateApp(HomeScreenActivity.this);
		
		this.btnEnglishHomeScreenActivity=(Button) findViewById(R.id.btnEnglishHomeScreenActivity);
		this.btnFranchiseHomeScreenActivity=(Button) findViewById(R.id.btnFranchiseHomeScreenActivity);
		this.btnArabicHomeScreenActivity=(Button) findViewById(R.id.btnArabicHomeScreenActivity);
		this.about_btn = (Button) findViewById(R.id.about);
		this.contact_btn = (Button) findViewById(R.id.contact);
		
		this.textDescriptionHomeScreenActivity = (TextView) findViewById(R.id.textDescriptionHomeScreenActivity);
		
		// language must be non-null here. If it matches none of the three strings, aboutText
		// is still null when it reaches Html.fromHtml, and no button is highlighted.
		if (language.equals(getResources().getString(R.string.language_English)))
		{
			aboutText ="<p>You are a member of an organization fighting in an armed conflict against the enemy government. You have received basic training in the Law of Armed Conflict (also known as International Humanitarian Law). Your commander has ordered you to help train a new recruit, Zako, who is very anxious to defeat the enemy, but has not yet had training in the Law of Armed Conflict. You are often in difficult situations as it is not always easy to know what to do.</p>";
			// The selected background marks the language currently in use. The other two buttons
			// keep their layout background.
			this.btnEnglishHomeScreenActivity.setBackgroundResource(R.drawable.btn_english_selected);
		}
		// These are separate ifs rather than else-ifs, so at most one of them matches only as long
		// as the three language resources differ.
		if (language.equals(getResources().getString(R.string.language_Franchise)))
		{
			aboutText="<p>Vous &ecirc;tes membre d&#39;une organisation qui lutte dans un conflit arm&eacute; contre le gouvernement ennemi. Vous avez b&eacute;n&eacute;fici&eacute; d&#39;une formation de base sur le droit des conflits arm&eacute;s (&eacute;galement appel&eacute; &laquo; Droit International Humanitaire &raquo;). Votre commandant vous a ordonn&eacute; d&#39;aider &agrave; former une nouvelle recrue, Zako, qui est tr&egrave;s impatient de vaincre l&#39;ennemi, mais qui n&#39;a pas encore &eacute;t&eacute; form&eacute; au droit des conflits arm&eacute;s. Vous vous trouvez souvent dans des situations difficiles, car il n&#39;est pas toujours simple de d&eacute;terminer ce qu&rsquo;il faut faire.</p>";
			this.btnFranchiseHomeScreenActivity.setBackgroundResource(R.drawable.btn_francais_selected);
		}
		if (language.equals(getResources().getString(R.string.language_Arabic)))
		{
			// The trailing empty paragraph with a non-breaking space adds blank space below the
			// Arabic text only.
			aboutText ="<p>&nbsp;انت عضو في منظمة تقاتل حكومة العدو في نزاع مسلّح. خضعت لتدريب اساسي في قانون النزاعات المسلحة، المعروف أيضاً بالقانون الدولي الإنساني، وتلقيت اوامر صارمة بعدم مخالفة هذا القانون. هذه المهمة ليست سهلة وغالباً ما تواجه ظروف يصعب عليك فيها اختيار التصرف الملائم. تمّ تعيين مركز عملك برفقة وحدتك في منطقة النزاع. أمرك قائدك بأن تساعد في تدريب المجند الجديد زاكو الذي لم يخضع لتدريب في قانون النزاعات المسلحة، وهو متلهف لقهر العدو.</p>"
					+ "<p>&nbsp;</p>";
			this.btnArabicHomeScreenActivity.setBackgroundResource(R.drawable.btn_arebic_selected);
		}
		// Html.fromHtml turns the entities such as &eacute; and &nbsp; into characters and the
		// paragraphs into spacing.
		this.textDescriptionHomeScreenActivity.setText(Html.fromHtml(aboutText));
		this.textDescriptionHomeScreenActivity.setTypeface(myFontTitle);
		this.go_toquiz_btn = (Button) findViewById(R.id.go_toquiz);
		
		/**Listener for the about us button on home screen. */
		this.about_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// This screen is not finished here, so Back from About returns to it. The same
				// holds for Contact below.
				Intent intent = new Intent(HomeScreenActivity.this,AboutUs.class);
				startActivity(intent);
				overridePendingTransition(R.anim.trans_left_in,R.anim.trans_left_out);
			}
		});

		/**Listener for the contact us button on home screen. */
		this.contact_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(HomeScreenActivity.this,ContactUsActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.trans_left_in,R.anim.trans_left_out);
			}
		});
		
		/**Listener for the English button on home screen. */
		this.btnEnglishHomeScreenActivity.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The toast uses the application context, so it can still show after finish()
				// closes this activity.
				showToast(getResources().getString(R.string.language_Change_MSG));
				// This call comes before the relaunch, so whatever it changes is already in place
				// when the new instance's onCreate reads language.
				MyApplication.updateLanguage(getApplicationContext(), getResources().getString(R.string.language_English));
				Intent i = new Intent(HomeScreenActivity.this, HomeScreenActivity.class);
				// CLEAR_TOP together with finish() replaces this screen with a fresh instance
				// instead of stacking a second one. finish() also makes isFinishing() true, which
				// triggers the preference clearing in onDestroy.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}

		});
		
		/**Listener for the French button on home screen. */
		this.btnFranchiseHomeScreenActivity.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showToast(getResources().getString(R.string.language_Change_MSG));
				// Same restart sequence as the English button, using the French language string.
				MyApplication.updateLanguage(getApplicationContext(), getResources().getString(R.string.language_Franchise));
				Intent i = new Intent(HomeScreenActivity.this, HomeScreenActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
				}

		});
		
		/**Listener for the Arabic button on home screen. */
		this.btnArabicHomeScreenActivity.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showToast(getResources().getString(R.string.language_Change_MSG));
				// Same restart sequence as the English button, using the Arabic language string.
				MyApplication.updateLanguage(getApplicationContext(), getResources().getString(R.string.language_Arabic));
				Intent i = new Intent(HomeScreenActivity.this, HomeScreenActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
				}

		});
		
		/**Listener for the Go to Quiz button on home screen. */
		this.go_toquiz_btn.setOnClickListener(new View.OnClickListener() {
		
			public void onClick(View v) {

					Intent intent = new Intent(HomeScreenActivity.this,TopicsHomeScreenActivityCR.class);
					// This start adds the "Disclaimer" extra. The OK path in disclaimerPopUP opens
					// the same screen without it.
					intent.putExtra("Disclaimer", "Disclaimer");
					startActivity(intent);
					overridePendingTransition(R.anim.trans_left_in,R.anim.trans_left_out);
			}
		});
	}

	/**Disclaimer pop-up.*/
	private void disclaimerPopUP() {
		// If language matches none of the three strings, data stays empty and the dialog shows
		// only its title and the OK button.
		String data = "";

		if (language.equals(getResources().getString(R.string.language_English))) {
			data = "The purpose of this mobile application is towards improving understanding of international humanitarian norms in armed conflict. In no way should any of the material be interpreted to promote violent behaviour or the use of force. The term 'Law of Armed Conflict' refers to 'International Humanitarian Law'. Even though International Humanitarian Law does not prohibit certain types of violence, this should not be construed to mean that it condones the action in question. Please note that the application does not address national law, and that behaviour compliant with international law may not necessarily be compliant with relevant national law.";
		}

		if (language.equals(getResources().getString(R.string.language_Franchise))) {
			data = "L'objectif de cette application mobile consiste à améliorer la compréhension des normes internationales humanitaires dans les conflits armés. Son contenu ne doit en aucun cas être interprété comme faisant la promotion d’un comportement violent ou de l'utilisation de la force. L'expression « droit des conflits armés » désigne le « Droit International Humanitaire ». Même si le Droit International Humanitaire n'interdit pas certains types de violence, il ne faut pas l'interpréter comme cautionnant l'acte en question. Veuillez noter que les questions ne concernent pas le droit national, et qu'un comportement conforme au droit international n'est pas nécessairement conforme au droit national concerné.";
		}

		if (language.equals(getResources().getString(R.string.language_Arabic))) {
			data = "يكمن الهدف من استخدام هذا التطبيق في تحسين فهم المعايير الدولية الإنسانية في النزاع المسلح. لا يجوز البتة تفسير أي من المواد الواردة في هذا التطبيق من أجل تعزيز استخدام العنف أو القوة. يشير مصطلح ‘قانون النزاعات المسلحة‘ الى ‘القانون الدولي الإنساني‘. ورغم ان القانون الدولي الإنساني ﻻ يحظر استخدام انواع معينة من العنف الا ان ذلك ﻻ يعني أنه يتغاضى عن هذا التصرّف. الرجاء التنبه إلى ان هذا التطبيق ﻻ يتطرق إلى القانون الوطني، وأن التصرف الملتزم بالقانون الدولي قد ﻻ\u00a0 يكون مطابقا للقانون الوطني ذي صلة.";
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(HomeScreenActivity.this);
		// The dialog is cancelable, so dismissing it with Back closes it without navigating. Only
		// OK opens the topics screen.
		builder.setTitle(R.string.app_name).setMessage(Html.fromHtml(data)).setCancelable(true).setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(HomeScreenActivity.this,TopicsHomeScreenActivityCR.class);
						startActivity(intent);
						overridePendingTransition(R.anim.trans_left_in,R.anim.trans_left_out);
					}
				});
		final AlertDialog dialog = builder.create();
		dialog.show();

	}
	
	
	/**Delete SQLite database entry. */
	private void deleteDatabase() {
	    // Calls the Context method deleteDatabase(String), not this no-argument method. Any
	    // exception it throws is rethrown as an Error, which ends the app unless something catches
	    // it.
	    try {
	    	/**clear the database entry. */
	        deleteDatabase("GenevaCall");
	    } catch (Exception ex) {

	        throw new Error("Unable to create database");
	    }
	}
	
	/**Shows the message as a short toast.*/
	private void showToast(String data) {
		// The field holds only the latest toast. Each call replaces it without cancelling the
		// previous one.
		showToastMessage = Toast.makeText(getApplicationContext(), data, Toast.LENGTH_SHORT);
		showToastMessage.show();
	}
	
	@Override
	protected void onPause() {
		// Only delegates to the superclass.
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		// A configuration change destroys this instance without finishing it and keeps the saved
		// progress. A language switch finishes it, so the progress is wiped then too, and this may
		// run after the relaunched instance has already started.
		super.onDestroy();
		if (!isFinishing()) {
			return;
		}
		
		/**Clear the Scenario and ConductOfHostilities preferences*/
		SharedPreferences pref = getSharedPreferences("Scenario", Context.MODE_PRIVATE);
		// commit() writes synchronously, so the file is already empty when onDestroy returns.
		pref.edit().clear().commit();
		
		SharedPreferences pref2 = getSharedPreferences("ConductOfHostilities", Context.MODE_PRIVATE);
		// The second preference file is cleared the same way, after the first.
		pref2.edit().clear().commit();
	}
	
	/** Plays the slide-out animation when going back. */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called after super.onBackPressed, so the right-slide animation applies to this screen's
		// closing. It mirrors the left-slide used when opening screens.
		overridePendingTransition(R.anim.trans_right_in,R.anim.trans_right_out);
	}

}

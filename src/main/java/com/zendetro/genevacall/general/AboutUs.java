/*
 * Shows the about text in the saved language and offers the humanitarian-law rules screen, the
 * contact screen, a home button and a reset option. The inherited language string picks one of
 * three HTML texts, which is parsed and shown in the inherited font. Forward moves start the next
 * activity, play the left-slide animation and finish this one, so the back stack does not grow as
 * users move between these screens. Reset asks for confirmation, then stores FirstTime as false
 * and deletes the GenevaCall database.
 */
package com.zendetro.genevacall.general;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zendetro.genevacall.HomeScreenActivity;
import com.zendetro.genevacall.R;
import com.zendetro.genevacall.fonts.FontActivity;

public class AboutUs extends FontActivity {

	/**
	 * Holds the HTML chosen below and is assigned only inside the language checks.
	 */
	private String aboutUsText;
	private Button rules_btn, contact_btn, btn_reset;
	private TextView aboutUsTitle;

	private TextView textDescriptionAboutUsActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must stay first, because the language and myFontTitle fields used below are set in
		// FontActivity.onCreate.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us);
		aboutUsTitle = (TextView) findViewById(R.id.about_title);
		textDescriptionAboutUsActivity = (TextView) findViewById(R.id.textDescriptionAboutUsActivity);
		btn_reset = (Button) findViewById(R.id.btn_reset);
		// Each check compares against a string resource. Adding a language means adding a branch
		// here and another in the reset message below.
		if (language.equals(getResources().getString(R.string.language_English))) {
			aboutUsText = "<p>“Fighter not Killer” is a mobile application developed by Example Org to promote the respect of international humanitarian norms in armed conflict. Example Org is a non-governmental organization that engages armed non-State actors towards respect of international humanitarian norms, in particular those related to the protection of civilians in armed conflict.</p>"
					+ "<p>DISCLAIMER</p>"
					+ "<p>The purpose of this mobile application is towards improving understanding of international humanitarian norms in armed conflict. In no way should any of the material be interpreted to promote violent behaviour or the use of force. The term 'Law of Armed Conflict' refers to 'International Humanitarian Law'. Even though International Humanitarian Law does not prohibit certain types of violence, this should not be construed to mean that it condones the action in question. Please note that the application does not address national law, and that behaviour compliant with international law may not necessarily be compliant with relevant national law.</p>"
					+ "<p>&nbsp;</p>";
		}
		if (language.equals(getResources().getString(
				R.string.language_Franchise))) {
			aboutUsText = "<p>“Combattant pas Assassin” est une application mobile développé par l’Organisation Exemple pour promouvoir le respect des normes humanitaires internationales dans les conflits armés. L’Organisation Exemple est une organisation non-gouvernementale dont l'objectif est d'encourager les acteurs armés non-étatiques au respect des normes humanitaires internationales, notamment celles portant sur la protection des civils dans les régions en situation de conflit armé.</p>"
					+ "<p>AVIS DE NON-RESPONSABILITÉ</p>"
					+ "<p>L'objectif de cette application mobile consiste à améliorer la compréhension des normes internationales humanitaires dans les conflits armés. Son contenu ne doit en aucun cas être interprété comme faisant la promotion d’un comportement violent ou de l'utilisation de la force. L'expression « droit des conflits armés » désigne le « Droit International Humanitaire ». Même si le Droit International Humanitaire n'interdit pas certains types de violence, il ne faut pas l'interpréter comme cautionnant l'acte en question. Veuillez noter que les questions ne concernent pas le droit national, et qu'un comportement conforme au droit international n'est pas nécessairement conforme au droit national concerné.</p>"
					+ "<p>&nbsp;</p>";
		}
		if (language.equals(getResources().getString(R.string.language_Arabic))) {
			aboutUsText = "<p>&nbsp;مقاتل لا قاتل هو تطبيق يعمل على الهواتف الذكية، تم تطويره من قبل منظمة المثال لتعزيز\u00a0احترم المعايير الدولية الانسانية في\u00a0النزاعات المسلحة. منظمة المثال هي منظمة غير حكومية تكرس جهودها لتعزيز احترام المجموعات المسلحة غير الحكومية للمعايير الدولية الإنسانية في النزاعات المسلحة وغيرها من حالة العنف، ولا سيما تلك المتعلقة بحماية المدنيين.</p>"
						+ "<p><br />إخلاء مسؤولية</p>"
						+ "<p>يكمن الهدف من استخدام هذا التطبيق في تحسين فهم المعايير الدولية الإنسانية في النزاع المسلح. لا يجوز البتة تفسير أي من المواد الواردة في هذا التطبيق من أجل تعزيز استخدام العنف أو القوة. يشير مصطلح ‘قانون النزاعات المسلحة‘ الى ‘القانون الدولي الإنساني‘. ورغم ان القانون الدولي الإنساني ﻻ يحظر استخدام انواع معينة من العنف الا ان ذلك ﻻ يعني أنه يتغاضى عن هذا التصرّف. الرجاء التنبه إلى ان هذا التطبيق ﻻ يتطرق إلى القانون الوطني، وأن التصرف الملتزم بالقانون الدولي قد ﻻ\u00a0 يكون مطابقا للقانون الوطني ذي الصلة.<br /></p>"
						+ "<p>&nbsp;</p>";
		}

		// The text is parsed as HTML so the <p>, <br /> and &nbsp; markup in each language's text
		// takes effect.
		textDescriptionAboutUsActivity.setText(Html.fromHtml(aboutUsText));
		// The body text and the title both use the font loaded in FontActivity.
		textDescriptionAboutUsActivity.setTypeface(myFontTitle);
		aboutUsTitle.setTypeface(myFontTitle);
		contact_btn = (Button) findViewById(R.id.contact);
		rules_btn = (Button) findViewById(R.id.btn_rules_intern_law);

		// Calling Intent To Start RulesOnInternationalHLActivity on click of
		// rules_btn
		rules_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Starts the rules screen and finishes this one, so Back from the rules screen
				// does not return here.
				Intent intent = new Intent(AboutUs.this,
						RulesOnInternationalHLActivity.class);
				startActivity(intent);
				// The left-in/left-out pair marks forward movement; Back and home use the right
				// pair.
				overridePendingTransition(R.anim.trans_left_in,
						R.anim.trans_left_out);
				finish();
			}
		});

		// Calling Intent To Start ContactUsActivity on click of contact_btn
		contact_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(AboutUs.this, ContactUsActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.trans_left_in,
						R.anim.trans_left_out);
				finish();
			}
		});

		// FontActivity only declares this button, so it must be bound here from this layout before
		// its listener is set.
		homeHeaderButton = (Button) findViewById(R.id.homeHeaderButton);
		homeHeaderButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(AboutUs.this,
						HomeScreenActivity.class);
				// CLEAR_TOP drops the activities above an existing home screen in the task instead
				// of stacking another copy on top.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				// The transition override comes after finish() and uses the right-slide pair, so
				// the move home plays as going backward.
				finish();
				overridePendingTransition(R.anim.trans_right_in,
						R.anim.trans_right_out);
			}

		});
		
		
		btn_reset.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {			
				// Starts empty, so if the language matches none of the three checks the dialog
				// still opens, only without message text.
				String data = "";
				if (language.equals(getResources().getString(R.string.language_English))) {
					data = "Are you sure you want to reset your database.";
				}
				if (language.equals(getResources().getString(
						R.string.language_Franchise))) {
					data = "Êtes-vous sûr de vouloir réinitialiser votre base de données.";
				}
				if (language.equals(getResources().getString(R.string.language_Arabic))) {
					data = "هل أنت متأكد أنك تريد إعادة تعيين قاعدة البيانات الخاصة بك.";
				}
				AlertDialog.Builder builder1 = new AlertDialog.Builder(AboutUs.this);
				builder1.setMessage(data);
				// Being cancelable lets Back dismiss the dialog without resetting anything.
				builder1.setCancelable(true);
				
				// Confirming closes the dialog, then stores the preference and deletes the
				// database. commit() writes the preference synchronously, so it is saved before
				// the delete runs.
				builder1.setPositiveButton(R.string.YES,new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,int id) {
						dialog.cancel();
						SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AboutUs.this);
						SharedPreferences.Editor editor = prefs.edit();
						// FirstTime goes into the default preferences, the same store FontActivity
						// reads language from.
						editor.putBoolean("FirstTime", false);
						// Commit the changes
						editor.commit();
						// Calls the private no-argument method below, which supplies the database
						// name.
						deleteDatabase();
					}
				});
				
				
				// Declining only closes the dialog; no preference or data changes.
				builder1.setNegativeButton(R.string.NO,new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,int id) {
						dialog.cancel();
					}
				});
				
				
				AlertDialog alert11 = builder1.create();

				alert11.show();
		
				
			}
		});

	}
	/**
	 * Overloads the inherited Context.deleteDatabase(String) and ignores its boolean result, which
	 * is false when nothing was deleted. Any exception is rethrown as an Error that this class
	 * does not catch.
	 */
	private void deleteDatabase() {
		try {
			deleteDatabase("GenevaCall");
		} catch (Exception ioe) {
			throw new Error("Unable to create database");
		}

	}
	/**
	 * Overrides the activity's back handling. The right-slide animation matches the home button,
	 * so going back looks like moving backward.
	 */
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.trans_right_in,
				R.anim.trans_right_out);
	}

}

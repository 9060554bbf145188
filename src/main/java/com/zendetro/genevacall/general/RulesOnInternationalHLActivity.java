/*
 * Shows fifteen numbered rules in English, French or Arabic, chosen by comparing the inherited
 * language value with string resources. The chosen HTML body and title are rendered through
 * Html.fromHtml in the inherited title typeface. Two buttons open other screens in this package
 * with the left-hand transition and finish this one. The header button returns to the home screen,
 * closing activities above it. Pressing back runs the default handling and then swaps in the
 * right-hand transition.
 */
package com.zendetro.genevacall.general;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zendetro.genevacall.HomeScreenActivity;
import com.zendetro.genevacall.R;
import com.zendetro.genevacall.fonts.FontActivity;

/**
 * Extends FontActivity and uses its language, myFontTitle and homeHeaderButton members, which this
 * class reads or assigns without declaring them.
 */
public class RulesOnInternationalHLActivity extends FontActivity{

	/**
	 * Kept only so onCreate can attach click listeners; neither button is read anywhere else.
	 */
	private Button about_btn,contact_btn;
	/**
	 * Set together with aboutText_Rule by whichever language branch matches; both stay null if
	 * language equals none of the three resource strings.
	 */
	private String 	aboutTitle_Rule ;
	/**
	 * HTML markup, not plain text: it is only ever shown after Html.fromHtml parses it.
	 */
	private String	aboutText_Rule;	
	private TextView titleTextRulesOnInternationalHLActivity;
	private TextView textDescriptionRulesOnInternationalHLActivity;
	
	/**
	 * setContentView has to run before every findViewById below, because the views are looked up
	 * in the inflated rules_on_international_hl layout.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rules_on_international_hl);
		
		titleTextRulesOnInternationalHLActivity = (TextView) findViewById(R.id.titleTextRulesOnInternationalHLActivity);
		textDescriptionRulesOnInternationalHLActivity = (TextView) findViewById(R.id.textDescriptionRulesOnInternationalHLActivity);
		
		// The three language checks are separate ifs rather than else-if, so each one is tested
		// and a later match would overwrite earlier assignments. language must be non-null, since
		// equals is called on it and a null would throw NullPointerException.
		if (language.equals(getResources().getString(R.string.language_English))){
		// Rules are separated by a double <br /> for a blank line, and a single <br /> starts a
		// second sentence of the same rule; the surrounding <p> is one paragraph.
		aboutText_Rule = "<p>"
						+"1 - Do not attack civilians, civilian property or civilian public buildings."
						+"<br /><br />"
						+"2 - Do not launch any attack if civilian collateral damage is expected to be greater than the military advantage."
						+"<br /><br />"
						+"3 - Take the necessary precautions to protect civilians before and during attacks."
						+"<br /><br />"
						+"4 - Do not use prohibited weapons and do not engage in unlawful methods of war."
						+"<br /><br />"
						+"5 - Collect and care for the wounded and dead, whether friend or enemy."
						+" "
						+"<br /><br />"
						+"6 - Respect the rights of prisoners and all other people under your control and treat them humanely."
						+"<br />"
						+"Do not commit summary executions."
						+"<br /><br />"
						+"7 - Do not take hostages or use human shields."
						+"<br /><br />"
						+"8 - Do not displace civilians, unless necessary for their own safety or for imperative military reasons."
						+"<br /><br />"
						+"9 - Respect civilian property."
						+" Do not loot or steal."
						+"<br /><br />"
						+"10 - Respect women."
						+" "
						+"<br />"
						+"Do not commit or permit rape or sexual abuse against anyone."
						+"<br /><br />"
						+"11 - Protect children."
						+"<br />"
						+"Do not recruit them into your armed forces and do not use them in hostilities"
						+"<br /><br />"
						+"12 - Respect medical personnel, hospitals and ambulances."
						+"<br />"
						+"Do not misuse protective symbols such as the Red Cross or Red Crescent."
						+"<br /><br />"
						+"13 - Allow impartial humanitarian relief for civilians in need."
						+"<br /><br />"
						+"14 - Put these rules into practice."
						+"<br />"
						+"Respect them even if the enemy does not."
						+"<br />"
						+"Abstain from reprisals which are in violation of the law of armed conflict."
						+"<br /><br />"
						+"15 - Prevent law of armed conflict violations by your own forces. If violations do occur, take appropriate steps to investigate and punish."
						+"</p>";
		aboutTitle_Rule = "15 key rules for fighters in internal armed conflict";
	
		}
		if (language.equals(getResources().getString(R.string.language_Franchise))){
		// Same layout as the English body, with French text; the title assigned after it differs
		// in wording from the English one.
		aboutText_Rule ="<p>"
						+"1 - N’attaquez pas les civils, les biens civils ou les bâtiments publics civils."
						+"<br /><br />"
						+"2 - Ne lancez pas d’attaque si vous pensez que les dommages collatéraux causés aux civils seront plus importants que l’avantage militaire attendu."
						+"<br /><br />"
						+"3 - Prenez les précautions nécessaires pour protéger les civils avant et pendant les attaques."
						+"<br /><br />"
						+"4 - N’utilisez pas d’armes interdites et n’ayez pas recours à des méthodes de guerre illicites."
						+"<br /><br />"
						+"5 - Recueillez les morts et les blessés, et soignez les blessés, qu’ils soient amis ou ennemis."
						+"<br /><br />"
						+"6 - Respectez les droits des prisonniers et de toutes les autres personnes placées sous votre contrôle et traitez-les avec humanité."
						+"<br />"
						+"Ne commettez pas d’exécutions sommaires."						
						+"<br /><br />"
						+"7 - Ne prenez pas d’otages et n’utilisez pas de boucliers humains."
						+"<br /><br />"
						+"8 - Ne déplacez pas de civils, sauf lorsque cela s’avère nécessaire pour leur propre sécurité ou pour des raisons militaires impérieuses."
						+"<br /><br />"
						+"9 - Respectez les biens civils Ne pillez pas et ne volez pas"
						+"<br /><br />"
						+"10 - Respectez les femmes. Ne commettez ni viols ni abus sexuels à l’encontre de quiconque, et ne permettez pas que de tels actes soient commis."											
						+"<br /><br />"
						+"11 - Protégez les enfants."
						+"<br />"
						+"N’en recrutez pas au sein de vos forces armées"
						+"<br />"
						+"et ne les utilisez pas lors des hostilités."
						+"<br /><br />"
						+"12 - Respectez le personnel médical, les hôpitaux et les ambulances."
						+"<br />"
						+"Ne faites pas d’usage détourné des symboles protecteurs comme la Croix-Rouge ou le Croissant-Rouge."
						+"<br /><br />"
						+"13 - Permettez aux civils dans le besoin de bénéficier d’une aide humanitaire impartiale."
						+"<br /><br />"
						+"14 - Mettez ces règles en pratique. Respectez-les même si l’ennemi ne les respecte pas."
						+"<br />"
						+"Abstenez-vous de représailles en violation avec le droit des conflits armés."
						+"<br /><br />"
						+"15 - Prévenez toute violation du droit des conflits armés par vos propres combattants. En cas de violations, prenez des mesures appropriées pour enquêter et sanctionner."
						+"</p>";
		aboutTitle_Rule = "Les 15 règles de conduite du combattant";
	}
		if (language.equals(getResources().getString(R.string.language_Arabic))){
		// Numbering here is "1." rather than "1 -". Follow-up sentences stay on the same line
		// instead of after a single <br />.
		aboutText_Rule ="<p>"
						+"1. لا تهاجم المدنيين أو الممتلكات المدنية أو المباني العامة المدنية"
						+"<br /><br />"
						+"2. لا تشن أي هجوم إذا كان من المتوقع أن يؤدي إلى أضرار جانبية للمدنيين تفوق الميزة العسكرية المرجوّة."
						+"<br /><br />"
						+"3. اتخذ الاحتياطات اللازمة لحماية المدنيين قبل وأثناء الهجمات."
						+"<br /><br />"
						+"4. لا تستخدم الأسلحة المحظورة ولا تنخرط في أساليب غير قانونية للحرب."
						+"<br /><br />"
						+"5. قم بجمع ورعاية الجرحى والقتلى، سواءً كانوا من الأصدقاء أو الأعداء."
						+"<br /><br />"
						+"6. احترم حقوق السجناء وجميع الأشخاص الآخرين تحت سيطرتك وعاملهم معاملة إنسانية. لا ترتكب عمليات إعدام بإجراءات موجزة."
						+"<br /><br />"
						+"7. لا تأخذ رهائن ولا تستخدم دروعاً بشرية."
						+"<br /><br />"
						+"8. لا تهجّر المدنيين، ما لم يكن ذلك ضرورياً لسلامتهم أو لأسباب عسكرية مُلحّة."
						+"<br /><br />"
						+"9. احترم الممتلكات المدنية. لا ترتكب أعمال نهب أو سرقة."
						+"<br /><br />"
						+"10. احترم المرأة. لا ترتكب أو تسمح بالاغتصاب أو الاعتداء الجنسي ضد أي شخص."
						+"<br /><br />"
						+"11. قم بحماية الأطفال. لا تجندهم في قواتك المسلحة ولا تستخدمهم في الأعمال العدائية."
						+"<br /><br />"
						+"12. احترم العاملين في المجال الطبي والمستشفيات وسيارات الإسعاف. لا تسىء استخدام الرموز الواقية مثل الصليب الأحمر أو الهلال الأحمر."
						+"<br /><br />"
						+"13. اسمح بالإغاثة الإنسانية المحايدة للمدنيين المحتاجين."
						+"<br /><br />"
						+"14. ضع هذه القواعد موضع التنفيذ. احترمها حتى لو كان العدو لا يفعل ذلك. امتنع عن الأعمال الانتقامية التي تشكل انتهاكاً لقانون النزاعات المسلحة."
						+"<br /><br />"
						+"15. امنع وقوع انتهاكات لهذه القواعد. في حالة حدوث انتهاكات، قدم تقريراً بذلك إلى قائدك. يجب التحقيق في الانتهاكات وتوقيع العقوبات على ذلك وفقاً للمعايير الدولية."
						+"</p>";
		aboutTitle_Rule = "15 قاعدة اساسية في القانون الدولي الإنساني";
	}
		
		// Html.fromHtml turns the tags into line breaks and paragraph spacing, so the markup is
		// not shown literally.
		textDescriptionRulesOnInternationalHLActivity.setText(Html.fromHtml(aboutText_Rule));
		// The description and the title both get myFontTitle; no other typeface is applied on this
		// screen.
		textDescriptionRulesOnInternationalHLActivity.setTypeface(myFontTitle);
		
		// The titles hold no tags, but they pass through the same fromHtml path as the body.
		titleTextRulesOnInternationalHLActivity.setText(Html.fromHtml(aboutTitle_Rule));
		titleTextRulesOnInternationalHLActivity.setTypeface(myFontTitle);
		
		// Only the description is right-aligned for Arabic; the title keeps whatever gravity the
		// layout gives it.
		if (language.equals(getResources().getString(R.string.language_Arabic))){
			textDescriptionRulesOnInternationalHLActivity.setGravity(Gravity.RIGHT);
		}
		
	 // The about and contact ids must exist in rules_on_international_hl, or the
	 // setOnClickListener calls below fail on a null reference.
	 about_btn = (Button) findViewById(R.id.about);
	 contact_btn = (Button) findViewById(R.id.contact);
		
		about_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(RulesOnInternationalHLActivity.this,AboutUs.class);
				startActivity(intent);
				// The transition override comes right after startActivity so it replaces the
				// default animation for this switch.
				overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
				// finish removes this screen from the back stack, so back from AboutUs does not
				// return here.
				finish();
			}
		});
		
		contact_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			    Intent intent = new Intent(RulesOnInternationalHLActivity.this,ContactUsActivity.class);
			    startActivity(intent);
			    overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
			    // As with the about button, this screen is closed once ContactUsActivity starts.
			    finish();
			}
		});
// Assigns the inherited homeHeaderButton from this layout, so the header button in each screen's
// layout is wired separately.
homeHeaderButton = (Button) findViewById(R.id.homeHeaderButton);
		
		homeHeaderButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
			    Intent i=new Intent(RulesOnInternationalHLActivity.this, HomeScreenActivity.class);
			    // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
			    // HomeScreenActivity in the task instead of stacking another copy above them.
			    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			    RulesOnInternationalHLActivity.this.startActivity(i);
			    // finish runs before overridePendingTransition. The override still applies because
			    // it follows both the startActivity and the finish call.
			    finish();
			    overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});
	}
		
		/**
		 * super.onBackPressed closes this screen by default. The right-hand animation pair is set
		 * after it, the same pair the home button uses, rather than the left-hand pair used when
		 * opening the about or contact screens.
		 */
		@Override
		public void onBackPressed() {
			super.onBackPressed();
			overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
		}
		
	}

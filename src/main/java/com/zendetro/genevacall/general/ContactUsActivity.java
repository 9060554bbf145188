/*
 * Shows the organisation's postal address in the saved language and offers email, phone, about,
 * two social links, a website link and the home button. The address is built as HTML for each
 * language and parsed before display. External actions use implicit intents. The about and home
 * buttons switch screens with the same slide animations and finish() pattern as AboutUs.
 */
package com.zendetro.genevacall.general;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zendetro.genevacall.HomeScreenActivity;
import com.zendetro.genevacall.R;
import com.zendetro.genevacall.fonts.FontActivity;

public class ContactUsActivity extends FontActivity{
	private Button email_btn,call_btn,about_btn,facebook_btn,twitter_btn;
	private String aboutText_ContactUS,titleText_ContactUS;
	private TextView textDescriptionContactUsActivity,contactUsTitle;
	ImageView genevalogo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_us);
		textDescriptionContactUsActivity =(TextView)findViewById(R.id.textDescriptionContactUsActivity); 
		contactUsTitle=(TextView)findViewById(R.id.contactUs_title);
		
		// As in AboutUs, three separate language checks each fill the address and the title; the
		// street, postcode and country lines are the same in every branch.
		if (language.equals(getResources().getString(R.string.language_English))) {
			aboutText_ContactUS = "<p>EXAMPLE ORG"+ " <br>12 rue de l'Exemple <br>"
					+ "CH-0000 Exempleville <br>Switzerland"
					+ "</p>";
			titleText_ContactUS="<p>" + "Contact us"+"</p>";
		}
		
		if (language.equals(getResources().getString(R.string.language_Franchise))) {		
			aboutText_ContactUS = "<p> Organisation Exemple"+ " <br>12 rue de l'Exemple <br>"
					+ "CH-0000 Exempleville <br>Switzerland"
					+ "</p>";
			titleText_ContactUS="<p>" + "Contact us"+"</p>";
		}
		
		
		if (language.equals(getResources().getString(R.string.language_Arabic))) {
			// Only the leading name segment differs here; the address lines after it match the
			// other branches.
			aboutText_ContactUS = "<p>\u00d9\u2020\u00d8\u00af\u00d8\u00a7\u00d8\u00a1 \u00d8\u00ac\u00d9\u2020\u00d9\u0160\u00d9\ufffd"+ " <br>12 rue de l'Exemple <br>"
					+ "CH-0000 Exempleville <br>Switzerland"
					+ "</p>";
			titleText_ContactUS="<p>" + "Contact us"+"</p>";
		}
		
		// Parsing as HTML turns the <br> tags into line breaks.
		textDescriptionContactUsActivity.setText(Html.fromHtml(aboutText_ContactUS));
		textDescriptionContactUsActivity.setTypeface(myFontTitle);
		contactUsTitle.setTypeface(myFontTitle);
		email_btn = (Button)findViewById(R.id.emailbtn);
		call_btn= (Button)findViewById(R.id.callus);
		about_btn = (Button)findViewById(R.id.about);
		facebook_btn=(Button)findViewById(R.id.facebook);
		// twitter_btn takes its view from the id facebook1; its listener below opens the Twitter
		// URL.
		twitter_btn=(Button)findViewById(R.id.facebook1);
		genevalogo=(ImageView)findViewById(R.id.imageView1);
		// Email button click event
		email_btn.setOnClickListener(new View.OnClickListener() {         
			public void onClick(View view) {
		        // Creating an intent with action send 
		        Intent intent =new Intent(android.content.Intent.ACTION_SEND); 
		        // With text/plain type and ACTION_SEND, any app that handles sends of that type
		        // can appear. EXTRA_EMAIL must be given as a String array, not a single string.
		        intent.setType("text/plain"); 
		        intent.putExtra(android.content.Intent.EXTRA_EMAIL, 
		                new String[] {"contact@exampleorg.example"}); 
		        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, ""); 
		        intent.putExtra(android.content.Intent.EXTRA_TEXT, ""); 

		        // The chooser asks the user to pick an app each time instead of using a saved
		        // default.
		        startActivity(Intent.createChooser(intent, "Choose your email client!!"));
			}
		});
		
		// Opens the dialer if the device has one
		call_btn.setOnClickListener(new View.OnClickListener() {         
			public void onClick(View view) {
				 // ACTION_DIAL only opens the dialer with the number filled in, so no call
				 // permission is needed.
				 Intent callIntent = new Intent(Intent.ACTION_DIAL);
                 callIntent.setData(Uri.parse("tel:+41000000000"));
                 // startActivity would throw ActivityNotFoundException if no app handled the
                 // intent, so this checks first. Devices without a dialer get a toast instead.
                 if (callIntent.resolveActivity(getPackageManager()) != null) {
                     System.out.println("call option");
                     startActivity(callIntent);
                 } else {
                    Toast.makeText(ContactUsActivity.this, "CALLING OPTION IS NOT AVAILABLE IN THIS DEVICE", Toast.LENGTH_LONG).show();
                 }
			 }
		});
		
		about_btn.setOnClickListener( new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// Going to AboutUs finishes this screen, so the two screens replace each other
				// rather than stack.
				Intent intent=new Intent(ContactUsActivity.this,AboutUs.class);
				startActivity(intent);
				overridePendingTransition(R.anim.trans_left_in,
						R.anim.trans_left_out);
				finish();
			}
			 
		});
		
		
		facebook_btn.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View view) {
		        // Unlike the dial button, these link buttons start ACTION_VIEW without first
		        // checking that any app can handle the URL.
		        Intent facebookIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://www.facebook.com/exampleorg"));
		        startActivity(facebookIntent);
			}
			
		});
		
		twitter_btn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
		        Intent twitterIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://twitter.com/exampleorg"));
		        startActivity(twitterIntent);
			}
		});
		
		genevalogo.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
		        Intent genevalogointent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.exampleorg.example/"));
		        startActivity(genevalogointent);
			}
		});
		
		
		// Same home navigation as AboutUs: CLEAR_TOP and NEW_TASK flags, finish(), then the
		// right-slide animation.
		homeHeaderButton = (Button) findViewById(R.id.homeHeaderButton);
		//Action to go to home screen from contact us screen
		homeHeaderButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(ContactUsActivity.this,HomeScreenActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		 
		});
		
	}
	/**
	 * Uses the right-slide pair, so leaving with Back animates the same way as the home button.
	 */
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
	}
}

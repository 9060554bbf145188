/*
 * Final certificate screen with three buttons and no data access. About and Contact open their
 * screens on top of this one. Home returns to HomeScreenActivity and finishes the certificate.
 */
package com.zendetro.genevacall.medals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zendetro.genevacall.HomeScreenActivity;
import com.zendetro.genevacall.R;
import com.zendetro.genevacall.fonts.FontActivity;
import com.zendetro.genevacall.general.AboutUs;
import com.zendetro.genevacall.general.ContactUsActivity;

public class FinalScreenCertificate extends FontActivity {
	private Button btnContactUsFinalScreenCertificate,
			btnAboutLawOfWarFinalScreenCertificate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.finalcertificate);

		btnAboutLawOfWarFinalScreenCertificate = (Button) findViewById(R.id.btnAboutLawOfWarFinalScreenCertificate);
		btnContactUsFinalScreenCertificate = (Button) findViewById(R.id.btnContactUsFinalScreenCertificate);

		btnAboutLawOfWarFinalScreenCertificate
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						/*	* Page Navigation
                           * 
                           */
						Intent intent = new Intent(FinalScreenCertificate.this,
								AboutUs.class);

						// This screen is not finished, so Back from AboutUs returns to the
						// certificate.
						startActivity(intent);
						overridePendingTransition(R.anim.trans_left_in,
								R.anim.trans_left_out);

					}
				});

		btnContactUsFinalScreenCertificate
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						/*	* Page Navigation
                           * 
                           */
						Intent intent = new Intent(FinalScreenCertificate.this,
								ContactUsActivity.class);

						// As with About, ContactUsActivity is stacked on top and the certificate
						// stays below it.
						startActivity(intent);
						overridePendingTransition(R.anim.trans_left_in,
								R.anim.trans_left_out);

					}

				});
		homeHeaderButton = (Button) findViewById(R.id.homeHeaderButton);
		homeHeaderButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

                /*	* Page Navigation
                   *
                   */
				Intent intent = new Intent(FinalScreenCertificate.this,
						HomeScreenActivity.class);
				// CLEAR_TOP closes any activities above an existing HomeScreenActivity in the
				// task, and finish drops the certificate itself, so Back from home does not come
				// here.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.trans_right_in,
						R.anim.trans_right_out);
			}
		});
	}

	
	@Override
	public void onBackPressed() {
		/*
		 * PAGE NAVIATAION
		 */
		super.onBackPressed();
		// The right-side animation marks leaving the certificate as a backward move;
		// super.onBackPressed already finished it.
		overridePendingTransition(R.anim.trans_right_in,
				R.anim.trans_right_out);
	}
}

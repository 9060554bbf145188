/*
 * Gold medal screen with no data access. Review reopens ComanderScenarioActivity, Continue moves
 * on to FinalScreenCertificate, and Home goes to HomeScreenActivity. Review and Continue both
 * finish this screen and then call ArraylistActivity.clearAllActivity, so the gold screen is not
 * left in the back stack.
 */
package com.zendetro.genevacall.medals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zendetro.genevacall.HomeScreenActivity;
import com.zendetro.genevacall.R;
import com.zendetro.genevacall.arraylist.ArraylistActivity;
import com.zendetro.genevacall.comander.ComanderScenarioActivity;
import com.zendetro.genevacall.fonts.FontActivity;

public class GoldCongratulationsActivity extends FontActivity {

	private Button btnContinueCongratulationsActivity,
			btnReviewCongratulationsActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.congratulation_gold);

		btnContinueCongratulationsActivity = (Button) findViewById(R.id.btnContinueCongratulationsActivity);
		btnReviewCongratulationsActivity = (Button) findViewById(R.id.btnReviewCongratulationsActivity);


		btnReviewCongratulationsActivity
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(
								GoldCongratulationsActivity.this, ComanderScenarioActivity.class);

						// Review uses the right-side animation even though it starts a new screen,
						// matching the Back paths.
						startActivity(intent);
						finish();
						ArraylistActivity.clearAllActivity();
						overridePendingTransition(R.anim.trans_right_in,
								R.anim.trans_right_out);
					}
				});

		btnContinueCongratulationsActivity
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {



						Intent intent = new Intent(
								GoldCongratulationsActivity.this,
								FinalScreenCertificate.class);
						// Continue leads on to the certificate with the forward (left) animation.
						startActivity(intent);
						finish();
						ArraylistActivity.clearAllActivity();
						overridePendingTransition(R.anim.trans_left_in,
								R.anim.trans_left_out);

					}
				});

		homeHeaderButton = (Button) findViewById(R.id.homeHeaderButton);
		homeHeaderButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(
						GoldCongratulationsActivity.this,
						HomeScreenActivity.class);
				// CLEAR_TOP closes any activities above an existing HomeScreenActivity in the task
				// before it is shown.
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
		// Only adds the backward animation; super.onBackPressed finishes the screen.
		overridePendingTransition(R.anim.trans_right_in,
				R.anim.trans_right_out);
	}
}

/*
 * Shows six scenario entries in a horizontal Gallery and opens the first scenario step when any of
 * them is tapped. onCreate builds the list of Item records and hands that same list to MyAdapter.
 * MyAdapter inflates one row layout per entry and stores the row's image and text views as tags on
 * the row. The title font myFontTitle comes from FontActivity and is used for both the heading and
 * each row's label. A tap starts ScenarioStep1Activity1 with a slide animation and finishes this
 * screen.
 */
package com.zendetro.genevacall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendetro.genevacall.fonts.FontActivity;
import com.zendetro.genevacall.sqlite.helper.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Scenario selection shown in a horizontal Gallery.
 */
public class ConductOfHostilitiesActivity2 extends FontActivity {

	/**
	 * The adapter keeps a reference to this same list, so a change made here also changes what the
	 * Gallery shows.
	 */
	private List<Item> items;
	private TextView textConductOfHostilities;
	private Gallery galleryConductOfHostilitiesActivity;
	private int images[]={R.drawable.scenario_img1,R.drawable.scenario_img2,R.drawable.scenario_img3,R.drawable.scenario_img1,R.drawable.scenario_img2,R.drawable.scenario_img3,R.drawable.scenario_img1,R.drawable.scenario_img2,R.drawable.scenario_img3};
	private DatabaseHelper db;
	private SharedPreferences pref;
	private SharedPreferences.Editor edt;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.conductofhostilities);
		
		galleryConductOfHostilitiesActivity = (Gallery) findViewById(R.id.galleryConductOfHostilitiesActivity);
		textConductOfHostilities = (TextView) findViewById(R.id.textConductOfHostilities);
		textConductOfHostilities.setTypeface(myFontTitle); 
		
		this.items = new ArrayList<Item>();
		// All six entries use the same drawable, so the ids the adapter reports are equal for
		// every position.
		this.items.add(new Item("SCENARIO 1", R.drawable.topic_home_hostilities));
		this.items.add(new Item("SCENARIO 2", R.drawable.topic_home_hostilities));
		this.items.add(new Item("SCENARIO 3", R.drawable.topic_home_hostilities));
		this.items.add(new Item("SCENARIO 4", R.drawable.topic_home_hostilities));
		this.items.add(new Item("SCENARIO 5", R.drawable.topic_home_hostilities));
		this.items.add(new Item("SCENARIO 6", R.drawable.topic_home_hostilities));
		
		galleryConductOfHostilitiesActivity.setAdapter(new MyAdapter(this, this.items));
		
		/**click listener for horizontal sliding gallery view on click action.*/
		galleryConductOfHostilitiesActivity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // position and id are ignored, so every entry opens the same first step.
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            	
            	Intent intent=new Intent(ConductOfHostilitiesActivity2.this,ScenarioStep1Activity1.class);
				startActivity(intent);
				overridePendingTransition(R.anim.trans_left_in,R.anim.trans_left_out);
				// Finishing removes this screen from the back stack, so Back from the scenario
				// does not return here.
				finish();
            }
        });
	}
	
	/**Data list value holder*/
	private class Item {
		final String name;
		final int drawableId;
		Item(String name, int drawableId) {
			this.name = name;
			this.drawableId = drawableId;
		}
	}
	
	
	/**Custom adapter for the Gallery */
	private class MyAdapter extends BaseAdapter {
		
		private List<Item> items;
		private LayoutInflater inflater;
		private Context context;
		
		public MyAdapter(Context context, List<Item> items) {
			this.context = context;
			this.inflater = LayoutInflater.from(this.context);
			this.items = items;
		}

		public int getCount() {
			return items.size();
		}

		public Object getItem(int i) {
			return items.get(i);
		}

		/**Uses the item's drawable id as its id */
		public long getItemId(int i) {
			// Because every Item shares one drawable, position 0 and position 5 both return
			// R.drawable.topic_home_hostilities; the id cannot tell entries apart.
			return items.get(i).drawableId;
		}

		@SuppressLint("NewApi") 
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// Only a new row is inflated and searched. A recycled row already carries its two
			// child views as tags, keyed by their own ids, so the lookup is skipped.
			if(v == null){
				v = inflater.inflate(R.layout.gallery_row_conduct_of_hospalities, parent, false);
		        v.setTag(R.id.imageGalleryConductOfHostilitiesActivity, v.findViewById(R.id.imageGalleryConductOfHostilitiesActivity));
		        v.setTag(R.id.textGalleryConductOfHostilitiesActivity, v.findViewById(R.id.textGalleryConductOfHostilitiesActivity));
		    }
			ImageView picture = (ImageView)v.getTag(R.id.imageGalleryConductOfHostilitiesActivity);
		    TextView name = (TextView)v.getTag(R.id.textGalleryConductOfHostilitiesActivity);
		    // Text, font and image are set on every call, because a recycled row still shows the
		    // entry it held before.
		    Item item = (Item)getItem(position);
		    name.setText(item.name);
		    name.setTypeface(myFontTitle);
		    picture.setImageResource(item.drawableId);
		    return v;
		}
	}

	/**Holder to collect elements from resource layout */
	private static class ViewHolder {
		private ImageView imageGalleryConductOfHostilitiesActivity;
		private TextView textGalleryConductOfHostilitiesActivity;
	}
	
}

/*
 * Shows the scenarios of topic 7 from ScenarioTable in a grid and opens one when it is tapped.
 * onCreate opens the database and builds the intro dialog, and onResume refills the shared static
 * list ArraylistClass.arrTopicScenario, which is the adapter's data and the lookup for clicks. A
 * tap counts the scenario's questions, saves its id in the "Topic" preferences and loads its rows
 * into ArraylistClass.scenario1ArrayClass. It then opens ComanderScenarioStep1Activity for an
 * unfinished scenario or ComanderReviewScenarioActivity for a finished one. Each resume also marks
 * topic 7 complete in TopicCategoryTable once every listed scenario is completed.
 */
package com.zendetro.genevacall.comander;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zendetro.genevacall.HomeScreenActivity;
import com.zendetro.genevacall.R;
import com.zendetro.genevacall.TableObjects;
import com.zendetro.genevacall.TopicsHomeScreenActivityCR;
import com.zendetro.genevacall.arraylist.ArraylistActivity;
import com.zendetro.genevacall.arraylist.ArraylistClass;
import com.zendetro.genevacall.fonts.FontActivity;
import com.zendetro.genevacall.sqlite.helper.DatabaseHelper;
import com.zendetro.genevacall.sqlite.model.ScenarioModelClass;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Only rows from topic 7 are shown. Text is taken from the Eng, Frc or Arb columns, chosen by
 * comparing language with the three language string resources.
 */
public class ComanderScenarioActivity extends FontActivity {
    /**
     * Opened in onCreate through openDatabase and closed in onDestroy; every query in this class
     * goes through it, so it must be open before onResume runs.
     */
    private DatabaseHelper db;
    /**
     * pref is the "ConductOfHostilities" file, which receives the grid index of the scenario last
     * started; topicPrf is the "Topic" file, which receives the tapped scenario's id as
     * Scenario_Id.
     */
    private SharedPreferences pref, topicPrf;
    private SharedPreferences.Editor edt, topicEditor;
    private GridView gridView;
    private TextView textComanderScenarioActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comander_scenario);
        // Registers this activity with ArraylistActivity; onBackPressed later calls
        // clearAllTopicActivity on the same holder.
        ArraylistActivity.addActivity(this);

        gridView = (GridView) findViewById(R.id.gridViewComanderScenarioActivity);
        textComanderScenarioActivity = (TextView) findViewById(R.id.textComanderScenarioActivity);
        pref = getSharedPreferences("ConductOfHostilities", MODE_PRIVATE);
        edt = pref.edit();

        topicPrf = getSharedPreferences("Topic", MODE_PRIVATE);
        topicEditor = topicPrf.edit();

        textComanderScenarioActivity.setTypeface(myFontTitle);

        // Must run here and not later: Android calls onResume after onCreate, and onResume queries
        // db at once.
        openDatabase();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The click position is used directly as an index into arrTopicScenario. This
                // works because the adapter is built from that same list in the same order, and
                // rows without a localized name are dropped before the adapter ever sees them.
                TableObjects tb = ArraylistClass.arrTopicScenario.get(position);

                // Counts the QuestionTable rows for the tapped scenario. The id text is joined
                // into the SQL, so an id of "12" gives "select count(*) from QuestionTable where
                // scenario_id= 12".
                Cursor mCount = db.getReadableDatabase().rawQuery("select count(*) from QuestionTable where scenario_id= " + tb.getTableObjectsId() + "", null);
                mCount.moveToFirst();
                int count = mCount.getInt(0);
                mCount.close();
                Log.v("topic scenario count ++++ ", String.valueOf(count));
                // A scenario with no questions opens nothing and shows a toast naming it; only a
                // positive count leads on to a load.
                if (count > 0 && count != 0) {
                    // The flag is compared as the string "1". Any other value, including "0" or
                    // "2", takes the play path rather than the review path.
                    if (tb.getTableObjectsIsScenarioCompleted().equals("1")) {
                        // commit writes synchronously, so Scenario_Id is stored before the next
                        // screen is started.
                        topicEditor.putString("Scenario_Id", tb.getTableObjectsId());
                        topicEditor.commit();
                        // Integer.parseInt throws NumberFormatException if the stored id is not
                        // numeric text.
                        getDatabaseFromQuestionForReview(Integer.parseInt(tb.getTableObjectsId()), position);
                    } else {
                        topicEditor.putString("Scenario_Id", tb.getTableObjectsId());
                        topicEditor.commit();
                        getDatabaseFromQuestionTable(Integer.parseInt(tb.getTableObjectsId()), position, tb.getTableObjectsImage());
                    }
                } else {
                    Toast.makeText(ComanderScenarioActivity.this, "No Any Scenario Qestions Available inside the " + tb.getTableObjectsName(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        homeHeaderButton = (Button) findViewById(R.id.homeHeaderButton);
        homeHeaderButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ComanderScenarioActivity.this, HomeScreenActivity.class);
                // CLEAR_TOP brings back an existing HomeScreenActivity and removes the activities
                // above it in its task; finish then closes this screen as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
            }
        });

        // Stays empty if language matches none of the three resources, in which case the dialog
        // shows only its title.
        String data = "";
        if (language.equals(getResources().getString(R.string.language_English))) {
            data = "You have been promoted to Commander of your unit. Zako has been assigned as your adjutant. He has learned many things from you about the Law of Armed Conflict, but remains as anxious as ever to defeat the enemy. You will face a complex set of scenarios challenging your ability to make decisions involving many rules of the Law of War.";
        }
        if (language.equals(getResources().getString(R.string.language_Franchise))) {
            data = "Vous avez \u00c3\u00a9t\u00c3\u00a9 promu commandant de votre unit\u00c3\u00a9. Zako a \u00c3\u00a9t\u00c3\u00a9 d\u00c3\u00a9sign\u00c3\u00a9 pour \u00c3\u00aatre votre adjudant. Il a appris beaucoup de choses de vous concernant le droit des conflits arm\u00c3\u00a9s, mais il est plus impatient que jamais de vaincre l'ennemi. Vous vous trouvez face \u00c3\u00a0 un ensemble de sc\u00c3\u00a9narios complexes, qui mettent au d\u00c3\u00a9fi votre capacit\u00c3\u00a9 \u00c3\u00a0 prendre des d\u00c3\u00a9cisions impliquant de nombreuses r\u00c3\u00a8gles du droit de la guerre.";
        }
        if (language.equals(getResources().getString(R.string.language_Arabic))) {
            data = " \u00d8\u00aa\u00d9\u2026\u00d8\u00aa \u00d8\u00aa\u00d8\u00b1\u00d9\u201a\u00d9\u0160\u00d8\u00aa\u00d9\u0192 \u00d8\u00a7\u00d9\u201e\u00d9\u2030 \u00d8\u00b1\u00d8\u00aa\u00d8\u00a8\u00d8\u00a9 \u00d9\u201a\u00d8\u00a7\u00d8\u00a6\u00d8\u00af \u00d9\u02c6\u00d8\u00ad\u00d8\u00af\u00d8\u00aa\u00d9\u0192 \u00d9\u02c6\u00d8\u00aa\u00d8\u00b9\u00d9\u0160\u00d9\u0160\u00d9\u2020 \u00d8\u00b2\u00d8\u00a7\u00d9\u0192\u00d9\u02c6 \u00d9\u2026\u00d8\u00b3\u00d8\u00a7\u00d8\u00b9\u00d8\u00af\u00d8\u00a7\u00d9\u2039 \u00d9\u201e\u00d9\u0192.  \u00d8\u00aa\u00d8\u00b9\u00d9\u201e\u00d9\u2018\u00d9\u2026 \u00d8\u00b2\u00d8\u00a7\u00d9\u0192\u00d9\u02c6 \u00d9\u2026\u00d9\u2020\u00d9\u0192 \u00d8\u00a7\u00d9\u201e\u00d9\u0192\u00d8\u00ab\u00d9\u0160\u00d8\u00b1 \u00d8\u00ad\u00d9\u02c6\u00d9\u201e \u00d9\u201a\u00d8\u00a7\u00d9\u2020\u00d9\u02c6\u00d9\u2020 \u00d8\u00a7\u00d9\u201e\u00d9\u2020\u00d8\u00b2\u00d8\u00a7\u00d8\u00b9\u00d8\u00a7\u00d8\u00aa \u00d8\u00a7\u00d9\u201e\u00d9\u2026\u00d8\u00b3\u00d9\u201e\u00d8\u00ad\u00d8\u00a9 \u00d9\u201e\u00d9\u0192\u00d9\u2020\u00d9\u2021 \u00d9\u201e\u00d8\u00a7 \u00d9\u0160\u00d8\u00b2\u00d8\u00a7\u00d9\u201e \u00d8\u00b4\u00d8\u00af\u00d9\u0160\u00d8\u00af \u00d8\u00a7\u00d9\u201e\u00d8\u00aa\u00d9\u201e\u00d9\u2021\u00d9\ufffd \u00d9\u201e\u00d9\u201a\u00d9\u2021\u00d8\u00b1 \u00d8\u00a7\u00d9\u201e\u00d8\u00b9\u00d8\u00af\u00d9\u02c6.  \u00d8\u00b3\u00d8\u00aa\u00d9\u02c6\u00d8\u00a7\u00d8\u00ac\u00d9\u2021 \u00d9\u2026\u00d8\u00ac\u00d9\u2026\u00d9\u02c6\u00d8\u00b9\u00d8\u00a9 \u00d9\u2026\u00d8\u00b9\u00d9\u201a\u00d8\u00af\u00d8\u00a9 \u00d9\u2026\u00d9\u2020 \u00d8\u00a7\u00d9\u201e\u00d8\u00b3\u00d9\u0160\u00d9\u2020\u00d8\u00a7\u00d8\u00b1\u00d9\u0160\u00d9\u02c6\u00d9\u2021\u00d8\u00a7\u00d8\u00aa \u00d8\u00a7\u00d9\u201e\u00d8\u00aa\u00d9\u0160 \u00d8\u00aa\u00d8\u00aa\u00d8\u00ad\u00d8\u00af\u00d9\u2018\u00d9\u2030 \u00d9\u201a\u00d8\u00af\u00d8\u00b1\u00d8\u00aa\u00d9\u0192 \u00d8\u00b9\u00d9\u201e\u00d9\u2030 \u00d8\u00a7\u00d8\u00aa\u00d8\u00ae\u00d8\u00a7\u00d8\u00b0 \u00d9\u201a\u00d8\u00b1\u00d8\u00a7\u00d8\u00b1\u00d8\u00a7\u00d8\u00aa \u00d9\u2026\u00d8\u00b1\u00d8\u00aa\u00d8\u00a8\u00d8\u00b7\u00d8\u00a9 \u00d8\u00a8\u00d8\u00b9\u00d8\u00af\u00d8\u00a9 \u00d9\u201a\u00d9\u02c6\u00d8\u00a7\u00d8\u00b9\u00d8\u00af \u00d9\u2026\u00d9\u2020 \u00d9\u201a\u00d8\u00a7\u00d9\u2020\u00d9\u02c6\u00d9\u2020 \u00d8\u00a7\u00d9\u201e\u00d8\u00ad\u00d8\u00b1\u00d8\u00a8.";
        }
        // The default preference file holds the FirstTime flag, which the OK button writes and the
        // check below reads.
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Html.fromHtml parses the message as HTML, so tags or entities in data are rendered
        // rather than shown literally.
        builder.setTitle(R.string.COMMANDER)
                .setMessage(Html.fromHtml(data))
                .setCancelable(true)
                .setPositiveButton(R.string.OK,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // prefs is captured by this listener, which works because the
                                // local is never reassigned.
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putBoolean("FirstTime", true);
                                editor.commit();
                            }
                        }
                );
        AlertDialog dialog = builder.create();
        // Pressing OK stores true; the reset on About stores false, and an absent key counts as
        // not seen, so the intro shows until OK is pressed. Dismissing the dialog by back or an
        // outside tap (it is cancelable) stores nothing, so the dialog shows again on the next
        // visit.
        if (!prefs.getBoolean("FirstTime", false)) {
            dialog.show();
        }
    }

    /**
     * Copies or prepares the database through createDataBase, then opens it. An IOException
     * becomes an Error, which nothing here catches, so the activity cannot continue without a
     * database. A failure to open is passed on as the same SQLException.
     */
    private void openDatabase() {
        db = new DatabaseHelper(getApplicationContext());
        try {
            db.createDataBase();
        } catch (IOException e) {
            throw new Error("Unable to create database");
        }

        try {

            db.openDataBase();

        } catch (SQLException sqle) {

            throw sqle;

        }
    }

    @Override
    protected void onResume() {
        // The grid is rebuilt on each resume, so a scenario finished in a later screen shows its
        // review overlay when the user comes back. scenario1HashMapArrayClass is emptied at the
        // same point.
        super.onResume();
        ArraylistClass.scenario1HashMapArrayClass.clear();
        getDatabaseForGenevaCall();
    }

    /**
     * Binds each TableObjects in the list it is given to a row with an uppercase name and two
     * image layers. It keeps the list reference itself, so it reads the shared static list
     * directly.
     */
    private class MyAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<TableObjects> items;
        private LayoutInflater inflater;
        /**
         * Holds whichever item getView handled last; it is reassigned on every call.
         */
        private TableObjects tb;

        public MyAdapter(Context ctx, ArrayList<TableObjects> arrTableObjects) {
            context = ctx;
            inflater = LayoutInflater.from(context);
            items = arrTableObjects;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id, which is why the click listener's position
            // and id agree.
            return position;
        }

        @SuppressLint("NewApi")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View v = convertView;
            // A new row is inflated only when no recycled view is offered. Its two child views are
            // stored as tags keyed by their own ids, so a reused row skips findViewById.
            if (v == null) {
                v = inflater.inflate(R.layout.grid_row_conduct_of_hospalities, parent, false);
                v.setTag(R.id.imageGridComanderScenarioActivity,
                        v.findViewById(R.id.imageGridComanderScenarioActivity));
                v.setTag(R.id.textGridComanderScenarioActivity,
                        v.findViewById(R.id.textGridComanderScenarioActivity));
            }
            ImageView picture = (ImageView) v.getTag(R.id.imageGridComanderScenarioActivity);
            TextView name = (TextView) v.getTag(R.id.textGridComanderScenarioActivity);
            tb = items.get(position);

            // The name is not null for listed rows, because getDatabaseForGenevaCall only adds
            // rows whose localized name column is non-null. toUpperCase follows the device's
            // default locale.
            name.setText(tb.getTableObjectsName().toUpperCase());
            name.setTypeface(myFontTitle);

            // getIdentifier returns 0 for a name with no matching drawable. A reused row of an
            // uncompleted scenario drops the overlay that it showed before.
            if (tb.imageSRC != null) {
                picture.setImageResource(getResources().getIdentifier(tb.imageSRC, "drawable", getPackageName()));
            } else {
                picture.setImageDrawable(null);
            }
            // When Image is null the background is left as it was, so a recycled row keeps the
            // background it had before.
            if (tb.Image != null) {
                picture.setBackgroundResource(getResources().getIdentifier(tb.Image,
                        "drawable", getPackageName()));
            }

            return v;
        }
    }

    /**
     * Reloads arrTopicScenario from the topic 7 rows of ScenarioTable and installs a new adapter.
     * It then counts the completed rows of the topic and, when that count equals the number of
     * listed rows, calls insertTopicConmpleted.
     */
    private void getDatabaseForGenevaCall() {
        SQLiteDatabase database = db.getReadableDatabase();
        String tableName = "ScenarioTable";
        Cursor c = null;
        // Clearing first stops repeated resumes from appending duplicate scenarios to the shared
        // list.
        ArraylistClass.arrTopicScenario.clear();
        c = database.query(tableName, new String[]{"id", "scenarioNameEng", "imagePath", "topicTableId",
                "isScenarioCompleted", "scenarioNameEng", "scenarioNameArb", "scenarioNameFrc"}, "topicTableId = 7", null, null, null, null);
        Log.v("tableName", "Select * from " + tableName + " where topicTableId =7");

        // moveToFirst returns false for an empty result, so with no rows the loop is skipped and
        // the list stays empty.
        if (c != null && c.moveToFirst()) {
            do {
                TableObjects tb = new TableObjects();

                // Completed scenarios carry the review overlay drawable. Others get a null
                // imageSRC, for which the adapter shows no foreground image.
                if (c.getString(c.getColumnIndex("isScenarioCompleted")).equals("1")) {
                    // when already completed the scenario then have to show
                    // the review scenario image
                    tb.setTableObjectsId(c.getString(c.getColumnIndex("id")));
                    // A drawable name that the adapter resolves with getIdentifier and draws as
                    // the foreground over the scenario's own image.
                    tb.setImageSRC("cammander_comp_review");
                    tb.setTableObjectsImage(c.getString(c.getColumnIndex("imagePath")));
                    // Tracks whether the current language's name column is non-null. For example,
                    // a scenario with an English name but a null scenarioNameArb is left out of
                    // the grid when the app is in Arabic.
                    String str = null;
                    if (language.equals(getResources().getString(R.string.language_English))) {
                        if (c.getString(c.getColumnIndex("scenarioNameEng")) != null) {
                            str = c.getString(c.getColumnIndex("scenarioNameEng"));
                        }
                        tb.setTableObjectsName((c.getString(c.getColumnIndex("scenarioNameEng"))));
                    }
                    if (language.equals(getResources().getString(R.string.language_Franchise))) {
                        if (c.getString(c.getColumnIndex("scenarioNameFrc")) != null) {
                            str = c.getString(c.getColumnIndex("scenarioNameFrc"));
                        }
                        tb.setTableObjectsName((c.getString(c.getColumnIndex("scenarioNameFrc"))));
                    }
                    if (language.equals(getResources().getString(R.string.language_Arabic))) {
                        if (c.getString(c.getColumnIndex("scenarioNameArb")) != null) {
                            str = c.getString(c.getColumnIndex("scenarioNameArb"));
                        }
                        tb.setTableObjectsName((c.getString(c.getColumnIndex("scenarioNameArb"))));
                    }

                    tb.setTableObjectsIsScenarioCompleted(c.getString(c
                            .getColumnIndex("isScenarioCompleted")));
                    if (str != null)
                        ArraylistClass.arrTopicScenario.add(tb);
                } else {
                    tb.setTableObjectsId(c.getString(c.getColumnIndex("id")));
                    // No overlay for unfinished scenarios; the adapter clears the foreground when
                    // imageSRC is null.
                    tb.setImageSRC(null);
                    tb.setTableObjectsImage(c.getString(c.getColumnIndex("imagePath")));
                    String str = null;
                    if (language.equals(getResources().getString(R.string.language_English))) {
                        if (c.getString(c.getColumnIndex("scenarioNameEng")) != null) {
                            str = c.getString(c.getColumnIndex("scenarioNameEng"));
                        }
                        tb.setTableObjectsName((c.getString(c.getColumnIndex("scenarioNameEng"))));
                    }
                    if (language.equals(getResources().getString(R.string.language_Franchise))) {
                        if (c.getString(c.getColumnIndex("scenarioNameFrc")) != null) {
                            str = c.getString(c.getColumnIndex("scenarioNameFrc"));
                        }
                        tb.setTableObjectsName((c.getString(c.getColumnIndex("scenarioNameFrc"))));
                    }
                    if (language.equals(getResources().getString(R.string.language_Arabic))) {
                        if (c.getString(c.getColumnIndex("scenarioNameArb")) != null) {
                            str = c.getString(c.getColumnIndex("scenarioNameArb"));
                        }
                        tb.setTableObjectsName((c.getString(c.getColumnIndex("scenarioNameArb"))));
                    }

                    tb.setTableObjectsIsScenarioCompleted(c.getString(c
                            .getColumnIndex("isScenarioCompleted")));
                    if (str != null)
                        ArraylistClass.arrTopicScenario.add(tb);
                }

            } while (c.moveToNext());
        }
        c.close();


        Log.v("arrTopicScenario", ArraylistClass.arrTopicScenario.toString());

        // With an empty list no adapter is set, and the grid keeps whatever adapter it already
        // had.
        if (!ArraylistClass.arrTopicScenario.isEmpty()) {
            MyAdapter adapter = new MyAdapter(ComanderScenarioActivity.this,
                    ArraylistClass.arrTopicScenario);
            gridView.setAdapter(adapter);
        }
        // count how many scenarios of this topic are completed
        // on the basis of isScenarioCompleted
        Cursor mCount = database.rawQuery("select count(*) from " + tableName
                + " where isScenarioCompleted = 1 AND topicTableId =7", null);
        Log.v("mCount Table", "select count(*) from " + tableName
                + " where isScenarioCompleted = 1 AND topicTableId =7");
        mCount.moveToFirst();
        int count = mCount.getInt(0);
        mCount.close();
        Log.v("count ++++ ", String.valueOf(count));

        // when all the listed scenarios are completed, mark the
        // whole topic as completed
        if (count != 0 && count > 0
                && !ArraylistClass.arrTopicScenario.isEmpty()
                && count == ArraylistClass.arrTopicScenario.size()) {
            if (count != 0 && count > 0
                    && !ArraylistClass.arrTopicScenario.isEmpty()) {
                // Runs on every resume while the condition holds, so the same value 1 may be
                // written again each time.
                insertTopicConmpleted();
            }
        }

    }

    // sets isTopicConmpleted of topic 7 once all its scenarios are done
    private void insertTopicConmpleted() {
        // update returns the number of rows changed; it is 0 when TopicCategoryTable has no row
        // with id 7, and the outcome is only logged.
        String tableName = "TopicCategoryTable";
        Log.v("tableName", tableName);
        SQLiteDatabase database = db.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("isTopicConmpleted", 1);
        if (database.update(tableName, values, "id= 7" + "", null) > 0) {
            Log.v("isTopicConmpleted updated TopicCategoryTable ", "isTopicConmpleted updated TopicCategoryTable ");
        } else {
            Log.v("isTopicConmpleted is Not updated TopicCategoryTable ", "isTopicConmpleted is Not updated TopicCategoryTable ");
        }

    }

    /**
     * The parameter named position carries the scenario id used in the WHERE clause; pos is the
     * grid index and imageName is the scenario's imagePath.
     */
    private void getDatabaseFromQuestionTable(int position, int pos, String imageName) {
        SQLiteDatabase database = db.getReadableDatabase();
        String where = "scenario_id=" + position;
        Cursor c = null;
        ScenarioModelClass sc = null;
        c = database.rawQuery("Select * from QuestionTable where " + where, null);
        Log.v("tableName", "Select * from QuestionTable where " + where);
        Log.v("position", String.valueOf(position));

        // The shared question list is emptied first, so it ends up holding only the tapped
        // scenario's rows, in cursor order.
        ArraylistClass.scenario1ArrayClass.clear();
        if (c != null && c.moveToFirst()) {
            do {
                sc = new ScenarioModelClass();
                sc.setId(c.getInt(c.getColumnIndex("id")));
                // Only the block matching language fills the text fields; if none matches, each
                // model keeps just its id, answer and image_mobile.
                if (language.equals(getResources().getString(R.string.language_English))) {
                    sc.setQuestion(c.getString(c.getColumnIndex("question_eng")));
                    sc.setDescription(c.getString(c.getColumnIndex("question_desc_eng")));
                    sc.setUserAnswerYES(c.getString(c.getColumnIndex("answer_desc_eng_yes")));
                    sc.setUserAnswerNO(c.getString(c.getColumnIndex("answer_desc_eng_no")));

                }
                if (language.equals(getResources().getString(R.string.language_Franchise))) {
                    sc.setQuestion(c.getString(c.getColumnIndex("question_frc")));
                    sc.setDescription(c.getString(c.getColumnIndex("question_desc_frc")));
                    sc.setUserAnswerYES(c.getString(c.getColumnIndex("answer_desc_frc_yes")));
                    sc.setUserAnswerNO(c.getString(c.getColumnIndex("answer_desc_frc_no")));
                }
                if (language.equals(getResources().getString(R.string.language_Arabic))) {
                    sc.setQuestion(c.getString(c.getColumnIndex("question_arb")));
                    sc.setDescription(c.getString(c.getColumnIndex("question_desc_arb")));
                    sc.setUserAnswerYES(c.getString(c.getColumnIndex("answer_desc_arb_yes")));
                    sc.setUserAnswerNO(c.getString(c.getColumnIndex("answer_desc_arb_no")));
                }
                sc.setAnswer(c.getInt(c.getColumnIndex("answer")));
                // image_mobile is read only on this play path; the review loader below does not
                // set it.
                sc.setImage_mobile(c.getString(c.getColumnIndex("image_mobile")));
                System.out.println("Constant.Image_Mobile +++++ " + c.getString(c.getColumnIndex("image_mobile")));

                ArraylistClass.scenario1ArrayClass.add(sc);

            } while (c.moveToNext());
        }
        c.close();

        Intent intent = new Intent(ComanderScenarioActivity.this,
                ComanderScenarioStep1Activity.class);
        // The step screen always starts at index 0 of scenario1ArrayClass and receives the
        // scenario's image name as IMAGE_NAME.
        intent.putExtra("position", 0);
        intent.putExtra("IMAGE_NAME", imageName);
        startActivity(intent);
        // The grid index goes into "ConductOfHostilities" under the key position, committed
        // synchronously, right after the next screen is requested.
        edt.putInt("position", pos);
        edt.commit();
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

    }

    /**
     * Loads the same QuestionTable rows as getDatabaseFromQuestionTable, without image_mobile. It
     * then opens the review screen with the grid index as ReviewPosition and writes no preference.
     */
    private void getDatabaseFromQuestionForReview(int position, int pos) {
        SQLiteDatabase database = db.getReadableDatabase();
        String where = "scenario_id=" + position;
        Cursor c = null;
        ScenarioModelClass sc = null;
        c = database.rawQuery("Select * from QuestionTable where " + where, null);
        Log.v("tableName", "Select * from QuestionTable where " + where);
        Log.v("position", String.valueOf(position));

        ArraylistClass.scenario1ArrayClass.clear();
        if (c != null && c.moveToFirst()) {
            do {
                sc = new ScenarioModelClass();
                sc.setId(c.getInt(c.getColumnIndex("id")));
                if (language.equals(getResources().getString(R.string.language_English))) {
                    sc.setQuestion(c.getString(c.getColumnIndex("question_eng")));
                    sc.setDescription(c.getString(c.getColumnIndex("question_desc_eng")));
                    sc.setUserAnswerYES(c.getString(c.getColumnIndex("answer_desc_eng_yes")));
                    sc.setUserAnswerNO(c.getString(c.getColumnIndex("answer_desc_eng_no")));

                }
                if (language.equals(getResources().getString(R.string.language_Franchise))) {
                    sc.setQuestion(c.getString(c.getColumnIndex("question_frc")));
                    sc.setDescription(c.getString(c.getColumnIndex("question_desc_frc")));
                    sc.setUserAnswerYES(c.getString(c.getColumnIndex("answer_desc_frc_yes")));
                    sc.setUserAnswerNO(c.getString(c.getColumnIndex("answer_desc_frc_no")));
                }
                if (language.equals(getResources().getString(R.string.language_Arabic))) {
                    sc.setQuestion(c.getString(c.getColumnIndex("question_arb")));
                    sc.setDescription(c.getString(c.getColumnIndex("question_desc_arb")));
                    sc.setUserAnswerYES(c.getString(c.getColumnIndex("answer_desc_arb_yes")));
                    sc.setUserAnswerNO(c.getString(c.getColumnIndex("answer_desc_arb_no")));
                }
                sc.setAnswer(c.getInt(c.getColumnIndex("answer")));

                ArraylistClass.scenario1ArrayClass.add(sc);

            } while (c.moveToNext());
        }
        c.close();

        Intent intent = new Intent(ComanderScenarioActivity.this,
                ComanderReviewScenarioActivity.class);
        intent.putExtra("ReviewPosition", pos);
        startActivity(intent);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity. The topics screen is then started
        // explicitly, and the activities registered through addActivity are cleared.
        super.onBackPressed();
        Intent intent = new Intent(ComanderScenarioActivity.this,
                TopicsHomeScreenActivityCR.class);
        startActivity(intent);
        ArraylistActivity.clearAllTopicActivity();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the helper opened in onCreate; any later query on db would fail after this.
        db.close();
    }

}

/*
 * Lets the user design a grid template: a radio group picks 1, 2 or 3 rows of three cells, and
 * each of the nine square cells is switched on or off by tapping it. Done packs the states of the
 * shown rows into a comma-separated matrix and asks DatabaseManager whether that row count and
 * matrix are already stored. If they are, it shows a toast; otherwise it returns them to the
 * calling activity as RESULT_OK extras, along with a date. Back, from the arrow or the system key,
 * closes the screen with a slide transition and sets no result.
 */
package obterex.picforsocia.lgridaps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import obterex.picforsocia.lgridaps.utils.DatabaseManager;
import obterex.picforsocia.lgridaps.utils.Utility;
import obterex.picforsocia.lgridaps.views.SquareFrameLayout;

public class AddGridActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * squareFrameLayout to squareFrameLayout2 form row 1, squareFrameLayout3 to squareFrameLayout5
     * form row 2, and squareFrameLayout6 to squareFrameLayout8 form row 3. This grouping holds
     * both in the matrix and in what each radio button shows.
     */
    SquareFrameLayout squareFrameLayout, squareFrameLayout1, squareFrameLayout2,
                        squareFrameLayout3, squareFrameLayout4, squareFrameLayout5,
                        squareFrameLayout6, squareFrameLayout7, squareFrameLayout8;

    /**
     * Number of rows taken into the matrix, from 1 to 3. It starts at 3 and changes only when the
     * radio listener sees radio1, radio2 or radio3, so Done without touching the radios sends all
     * nine cells.
     */
    int gridSize = 3;

    ImageView imageViewBack, imageViewDone;

    RadioGroup radioGroup;

    DatabaseManager databaseManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_grid);

        // Used only by setToBackActivity, to look up whether a template already exists.
        databaseManager = new DatabaseManager(getApplicationContext());

        initViews();
    }

    private void initViews() {
        imageViewBack = findViewById(R.id.imageViewBack);
        imageViewDone = findViewById(R.id.imageViewDone);
        squareFrameLayout = findViewById(R.id.item1);
        squareFrameLayout1 = findViewById(R.id.item2);
        squareFrameLayout2 = findViewById(R.id.item3);
        squareFrameLayout3 = findViewById(R.id.item4);
        squareFrameLayout4 = findViewById(R.id.item5);
        squareFrameLayout5 = findViewById(R.id.item6);
        squareFrameLayout6 = findViewById(R.id.item7);
        squareFrameLayout7 = findViewById(R.id.item8);
        squareFrameLayout8 = findViewById(R.id.item9);

        imageViewDone.setOnClickListener(this);
        imageViewBack.setOnClickListener(this);

        squareFrameLayout.setOnClickListener(this);
        squareFrameLayout1.setOnClickListener(this);
        squareFrameLayout2.setOnClickListener(this);
        squareFrameLayout3.setOnClickListener(this);
        squareFrameLayout4.setOnClickListener(this);
        squareFrameLayout5.setOnClickListener(this);
        squareFrameLayout6.setOnClickListener(this);
        squareFrameLayout7.setOnClickListener(this);
        squareFrameLayout8.setOnClickListener(this);

        // Each cell gets one setChecked call at start, so every cell starts checked.
        squareFrameLayout.setChecked();
        squareFrameLayout1.setChecked();
        squareFrameLayout2.setChecked();
        squareFrameLayout3.setChecked();
        squareFrameLayout4.setChecked();
        squareFrameLayout5.setChecked();
        squareFrameLayout6.setChecked();
        squareFrameLayout7.setChecked();
        squareFrameLayout8.setChecked();

        radioGroup = findViewById(R.id.radioGroup);
        // The listener fires only on a change, so cell visibility stays as the layout defines it
        // until the user picks a radio button.
        radioGroup.setOnCheckedChangeListener(new RadioCheckChange());
    }

    @SuppressLint("WrongConstant")
    private void setToBackActivity() {
        // Each cell value is 1 when the cell is checked and 0 when not. All cells start checked,
        // so untouched, 1 gives "1,1,1" and 3 gives nine comma-separated 1s.
        int cell1 = squareFrameLayout.isChecked() ? 1 : 0;
        int cell2 = squareFrameLayout1.isChecked() ? 1 : 0;
        int cell3 = squareFrameLayout2.isChecked() ? 1 : 0;
        int cell4 = squareFrameLayout3.isChecked() ? 1 : 0;
        int cell5 = squareFrameLayout4.isChecked() ? 1 : 0;
        int cell6 = squareFrameLayout5.isChecked() ? 1 : 0;
        int cell7 = squareFrameLayout6.isChecked() ? 1 : 0;
        int cell8 = squareFrameLayout7.isChecked() ? 1 : 0;
        int cell9 = squareFrameLayout8.isChecked() ? 1 : 0;
        String  matrix = "";

        // Each block appends one row of three values, so the matrix holds gridSize * 3 numbers.
        // For example, gridSize 2 with only the fifth cell off gives "1,1,1,1,0,1". Hidden rows
        // keep their state but are left out.
        if(gridSize > 0){
            matrix += cell1 + "," + cell2 + "," + cell3;
        }
        if(gridSize > 1){
            matrix +=  "," + cell4 + "," + cell5 + "," + cell6;
        }
        if(gridSize > 2){
            matrix +=  "," + cell7 + "," + cell8 + "," + cell9;
        }

        // A template matches on row count and matrix together. On a match the toast is the only
        // effect, and the screen stays open for further edits.
        if( databaseManager.isTemplateExist(gridSize, matrix) ){
            Toast.makeText(AddGridActivity.this,
                    "Template is already exist in database.", Toast.LENGTH_SHORT).show();
        }
        else{
            Log.d("_TAG_", "rows      : " + gridSize);
            Log.d("_TAG_", "matrix    : " + matrix);
            Log.d("_TAG_", "date      : " + Utility.getDate());
            Log.d("_TAG_", "has_color : " + (matrix.contains("1")? "1":"0"));

            // setResult is called before onBackPressed because the result is delivered when the
            // activity finishes.
            Intent intent = new Intent();
            intent.putExtra("is_added", true);
            intent.putExtra("rows", gridSize);
            intent.putExtra("matrix", matrix);
            // has_color is sent as the String "1" or "0", not a boolean. It is "1" when any shown
            // cell is checked.
            intent.putExtra("has_color", (matrix.contains("1")? "1":"0"));
            intent.putExtra("_date", Utility.getDate());
            setResult(Activity.RESULT_OK, intent);
            onBackPressed();
        }
    }

    /**
     * overridePendingTransition comes right after finish so that the slide animations apply to
     * this exit.
     */
    public void finishWithTransition(){
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, and finishWithTransition then adds the
        // slide-out animation.
        super.onBackPressed();
        finishWithTransition();
    }

    @Override
    public void onClick(View v) {
        // A cell click toggles that cell, and so its value in the matrix that is sent back.
        switch (v.getId()){
            case R.id.item1:{
                squareFrameLayout.setChecked();
                break;
            }
            case R.id.item2:{
                squareFrameLayout1.setChecked();
                break;
            }
            case R.id.item3:{
                squareFrameLayout2.setChecked();
                break;
            }
            case R.id.item4:{
                squareFrameLayout3.setChecked();
                break;
            }
            case R.id.item5:{
                squareFrameLayout4.setChecked();
                break;
            }
            case R.id.item6:{
                squareFrameLayout5.setChecked();
                break;
            }
            case R.id.item7:{
                squareFrameLayout6.setChecked();
                break;
            }
            case R.id.item8:{
                squareFrameLayout7.setChecked();
                break;
            }
            case R.id.item9:{
                squareFrameLayout8.setChecked();
                break;
            }
            // The back arrow leaves without calling setResult, so the caller receives the default
            // RESULT_CANCELED and no extras.
            case R.id.imageViewBack:{
                onBackPressed();
                break;
            }
            // Done builds the matrix, then either warns of a duplicate or returns the template.
            case R.id.imageViewDone:{
                setToBackActivity();
                break;
            }
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    private class RadioCheckChange implements RadioGroup.OnCheckedChangeListener {

        @SuppressLint("WrongConstant")
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
            // Each case sets gridSize and shows exactly the first gridSize rows of three cells. It
            // hides the rest with GONE so they take no space; any other id changes nothing.
            switch (id){
                case R.id.radio1:{
                    gridSize = 1;
                    squareFrameLayout.setVisibility(View.VISIBLE);
                    squareFrameLayout1.setVisibility(View.VISIBLE);
                    squareFrameLayout2.setVisibility(View.VISIBLE);
                    squareFrameLayout3.setVisibility(View.GONE);
                    squareFrameLayout5.setVisibility(View.GONE);
                    squareFrameLayout4.setVisibility(View.GONE);
                    squareFrameLayout6.setVisibility(View.GONE);
                    squareFrameLayout7.setVisibility(View.GONE);
                    squareFrameLayout8.setVisibility(View.GONE);
                    break;
                }
                case R.id.radio2:{
                    gridSize = 2;
                    squareFrameLayout.setVisibility(View.VISIBLE);
                    squareFrameLayout1.setVisibility(View.VISIBLE);
                    squareFrameLayout2.setVisibility(View.VISIBLE);
                    squareFrameLayout3.setVisibility(View.VISIBLE);
                    squareFrameLayout5.setVisibility(View.VISIBLE);
                    squareFrameLayout4.setVisibility(View.VISIBLE);
                    squareFrameLayout6.setVisibility(View.GONE);
                    squareFrameLayout7.setVisibility(View.GONE);
                    squareFrameLayout8.setVisibility(View.GONE);
                    break;
                }
                case R.id.radio3:{
                    gridSize = 3;
                    squareFrameLayout.setVisibility(View.VISIBLE);
                    squareFrameLayout1.setVisibility(View.VISIBLE);
                    squareFrameLayout2.setVisibility(View.VISIBLE);
                    squareFrameLayout3.setVisibility(View.VISIBLE);
                    squareFrameLayout5.setVisibility(View.VISIBLE);
                    squareFrameLayout4.setVisibility(View.VISIBLE);
                    squareFrameLayout6.setVisibility(View.VISIBLE);
                    squareFrameLayout7.setVisibility(View.VISIBLE);
                    squareFrameLayout8.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
    }
}

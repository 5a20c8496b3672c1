/*
 * Edits one ApertureRelation received from the calling activity and sends the edited values back.
 * onCreate reads the int array extra "array", shows the key's name as the title, and sets the
 * radio buttons through InitRadio. It then fills both spinners through InitSpinner before
 * selecting the stored positions. On confirm, the current choices are written into the same
 * ApertureRelation and returned as the int array extra "feedback" with RESULT_OK, and the activity
 * finishes. The static name tables here are also used by ApertureRelation to turn its indexes into
 * display text.
 */
package com.example.administrator.me_config;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Main2Activity extends AppCompatActivity {

    /**
     * Indexed by ApertureRelation.key for the title, so key must lie in 0..9.
     */
    public static final String[] keydictionary = new String[]{"F11", "F13", "F14", "F16", "F18", "F20", "F22", "F25", "F29", "F32"};
    /**
     * Positions in this array are both the maxAperture values stored in ApertureRelation and the
     * items of the aperture spinner, so a spinner position and its stored value are the same
     * number.
     */
    public static final String[] maxApertureArray = new String[]{"F1.0", "F1.2", "F1.4", "F1.7", "F1.8", "F2.0", "F2.8", "F3.5", "F4.0",
            "F4.5", "F5.6", "F6.3", "F8.0"};
    public static final String[] focusmodedictionary = new String[]{"AF", "MF"};
    public static final String[] aftershootdictionary = new String[]{"Stop", "Infinity", "Middle"};
    /**
     * These are two pairs, AF/MF and infinity/middle, and the listeners in onCreate keep each pair
     * in step.
     */
    RadioButton AF, MF, infinity, middle;
    private Spinner focusLengthSpinner, maxApertureSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        final Button confirm = (Button) findViewById(R.id.confirm);
        final TextView title = (TextView) findViewById(R.id.title1);
        infinity = (RadioButton) findViewById(R.id.infinity);
        middle = (RadioButton) findViewById(R.id.middle);
        focusLengthSpinner = (Spinner) findViewById(R.id.spinner3);
        maxApertureSpinner = (Spinner) findViewById(R.id.spinner4);
        MF = (RadioButton) findViewById(R.id.MF);
        AF = (RadioButton) findViewById(R.id.AF);

        // The caller must pass at least five ints under "array", in the order
        // ApertureRelation(int[]) reads them.
        final int[] keys = this.getIntent().getExtras().getIntArray("array");

        final ApertureRelation apertureRelation = new ApertureRelation(keys);

        title.setText(keydictionary[apertureRelation.key]);

        InitRadio(apertureRelation);
        InitSpinner();
        // Spinner positions start at 8mm, so the position is focusLength minus 8; for example,
        // 50mm selects position 42. InitSpinner must have set the adapters before these calls.
        focusLengthSpinner.setSelection(apertureRelation.focusLength-8);
        maxApertureSpinner.setSelection(apertureRelation.maxAperture);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle output = new Bundle();

                // A checked AF gives 0 and MF gives 1, which are the places of "AF" and "MF" in
                // focusmodedictionary.
                apertureRelation.focusMode = (char)(AF.isChecked()?0:1);
                apertureRelation.aftershoot = (char)scanAfterShoot();
                apertureRelation.maxAperture = (short)maxApertureSpinner.getSelectedItemPosition();
                // Adds back the offset of 8, so position 42 returns 50.
                apertureRelation.focusLength = (short)(focusLengthSpinner.getSelectedItemPosition() + 8);
                // key is never changed here, so the caller gets back the same key it sent.
                output.putIntArray("feedback", apertureRelation.toIntArray());

                Intent intent = new Intent();
                intent.putExtras(output);
                setResult(RESULT_OK,intent);

                // setResult must come before finish so that the caller receives the "feedback"
                // array.
                finish();

            }
        });

        // The four listeners pair the buttons by hand: each click checks its own button and
        // unchecks the partner in its pair.
        MF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MF.setChecked(true);
                AF.setChecked(false);
            }
        });

        AF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AF.setChecked(true);
                MF.setChecked(false);
            }
        });

        infinity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infinity.setChecked(true);
                middle.setChecked(false);
            }
        });

        middle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                middle.setChecked(true);
                infinity.setChecked(false);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private List<String> getmData(ApertureRelation apertureRelation){
        return apertureRelation.toStringList();
    }

    private List<String> FocusLengthList(){
        List<String> list= new ArrayList<String>();
        // Builds 293 labels from "8mm" to "300mm". Label i sits at position i minus 8, which
        // onCreate and the confirm handler rely on.
        for(int i=8;i<=300;i++){
            list.add(String.valueOf(i)+"mm");
        }
        return list;
    }

    /**
     * aftershoot 1 selects infinity and any other value selects middle, so a stored 0 is saved
     * back as 2 after confirm.
     */
    private void InitRadio(ApertureRelation apertureRelation){
        if(apertureRelation.aftershoot == 1){
            middle.setChecked(false);
            infinity.setChecked(true);
        }else{
            middle.setChecked(true);
            infinity.setChecked(false);
        }
        if(apertureRelation.focusMode == 0){
            AF.setChecked(true);
            MF.setChecked(false);
        }else{
            MF.setChecked(true);
            AF.setChecked(false);
        }
    }

    /**
     * Returns 1 for infinity and 2 for middle, their places in aftershootdictionary. It returns -1
     * only when neither is checked, which becomes 65535 once cast to char.
     */
    private int scanAfterShoot(){
       if(infinity.isChecked()){
           return 1;
       }else if(middle.isChecked()){
           return 2;
       }else{
           return -1;
       }
    }

    private void InitSpinner(){
        // sublistview is the layout for the closed spinner, while the dropdown rows use the
        // platform's simple spinner item.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(Main2Activity.this, R.layout.sublistview, FocusLengthList());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        focusLengthSpinner.setAdapter(adapter);

        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(Main2Activity.this, R.layout.sublistview, maxApertureArray);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        maxApertureSpinner.setAdapter(adapter2);
    }
}

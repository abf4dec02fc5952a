/*
 * Asks the user for a value with a label, a text field and an "ok" button. On click it stores the
 * typed text in Constants.Input_Number, sets Constants.State_After_Activity to 6 and closes. The
 * result travels through static fields, not an activity result.
 */
package com.dordalix.partnertracker.lite;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class WriteText extends Activity{
	String Envio = "NOMBRE";
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.writename);		
		TextView labelName = (TextView) findViewById(R.id.LblNombre);
		final EditText txtNombre = (EditText) findViewById(R.id.TxtNombre);
		final Button btnHola = (Button) findViewById(R.id.BtnHola);
		btnHola.setText("ok");
		//Obtenemos y validamos si recibimos datos
		Bundle bundle = this.getIntent().getExtras();
		// The extras decide only whether the label is set; the label text itself always comes from
		// Constants.insertText.
		if(bundle != null)
		{
		   //Recuperamos los valores
		   labelName.setText(Constants.insertText);
		}
		
		//Con este método implementamos la funcionalidad para el botón
		btnHola.setOnClickListener(new android.view.View.OnClickListener() {
			 
	        @Override
	        public void onClick(View v) {
	        	// The text is stored as typed, with no trimming or number check, so an empty field
	        	// stores an empty string.
	        	Constants.Input_Number = txtNombre.getText().toString();
	            Constants.State_After_Activity = 6;	            
            	finish();
	          	           	            
	        }
	    });
 	}
	
	
}

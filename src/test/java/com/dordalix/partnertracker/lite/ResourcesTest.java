/*
 * Checks the resources against the code. Every id in the committed R must resolve to a packed
 * resource of the same type and name, and each layout the code inflates must hold views of the
 * types it casts them to.
 */
package com.dordalix.partnertracker.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ResourcesTest extends Host {

	@Test
	public void everyIdOfTheCommittedRNamesItsPackedResource() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		// getClasses gives R's nested types such as layout and id; each field's value must name
		// that same type and entry.
		for (Class<?> type : R.class.getClasses())
			for (Field f : type.getFields()) {
				int id = f.getInt(null);
				assertEquals(type.getSimpleName() + "/" + f.getName(),
						res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
			}
	}

	@Test
	public void layoutsHoldTheViewsTheCodeLooksUp() {
		LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
		assertTrue(inflater.inflate(R.layout.main, null).findViewById(R.id.PartnerView) instanceof PartnerView);
		View write = inflater.inflate(R.layout.writename, null);
		assertTrue(write.findViewById(R.id.LblNombre) instanceof TextView);
		assertTrue(write.findViewById(R.id.TxtNombre) instanceof EditText);
		assertTrue(write.findViewById(R.id.BtnHola) instanceof Button);
		assertTrue(write.findViewById(R.id.TxtSaludo) instanceof TextView);
		assertTrue(inflater.inflate(R.layout.payfortumo, null).findViewById(R.id.payButton) instanceof Button);
	}
}

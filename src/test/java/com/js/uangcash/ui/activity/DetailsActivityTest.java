/*
 * Starts the details activity in Robolectric with a title and an HTML fragment as extras. It
 * checks that the title appears on the support action bar and that the content view shows the text
 * without its tags.
 */
package com.js.uangcash.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.idr.danagampang.cockles.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    @Test
    public void showsTitleAndContent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("title", "Kredit Cepat")
                .putExtra("content", "<p><b>Fast</b> approval</p>");
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();

        assertEquals("Kredit Cepat", activity.getSupportActionBar().getTitle().toString());
        // trim() keeps any whitespace around the rendered paragraph out of the comparison, so only
        // the visible words are checked.
        assertEquals("Fast approval",
                ((TextView) activity.findViewById(R.id.tv_content)).getText().toString().trim());
    }
}

/*
 * Builds a TimePickerView with a date range on a bare Activity, shows it for a given view, changes
 * the year with a tap on the wheel and confirms. The test checks that the listener gets the date
 * then on screen together with the view passed to show, and that the picker closes.
 */
package cn.melrovel.teacherapp.pickerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.pickerview.builder.TimePickerBuilder;
import cn.melrovel.teacherapp.pickerview.view.TimePickerView;
import cn.melrovel.teacherapp.pickerview.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TimePickerTest {

    @Test
    public void confirmHandsTheChosenDateAndTheOpeningViewToTheListener() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final Date[] chosen = new Date[1];
        final View[] opener = new View[1];
        Calendar start = Calendar.getInstance();
        // Calendar months count from 0: the range runs from 1 March 2000 to 31 August 2001, and
        // the picker opens on 10 May 2000.
        start.set(2000, 2, 1);
        Calendar end = Calendar.getInstance();
        end.set(2001, 7, 31);
        Calendar shown = Calendar.getInstance();
        shown.set(2000, 4, 10);
        TimePickerView picker = new TimePickerBuilder(activity, (date, v) -> {
            chosen[0] = date;
            opener[0] = v;
        }).setRangDate(start, end).build();
        picker.setDate(shown);
        View row = new View(activity);
        // The view passed to show is what the listener later receives back as v.
        picker.show(row);
        shadowOf(Looper.getMainLooper()).idle();

        // The user moves the year wheel on to 2001; its months now run to August only.
        View root = ShadowDialog.getLatestDialog().findViewById(R.id.timepicker).getRootView();
        WheelView year = root.findViewById(R.id.year);
        WheelView month = root.findViewById(R.id.month);
        PickerTestSupport.tapNextRow(year);
        // Waits until the month wheel holds 8 entries, January to August, because the range end
        // caps 2001.
        PickerTestSupport.waitFor(() -> PickerTestSupport.adapter(month).getItemsCount() == 8);
        root.findViewById(R.id.btnSubmit).performClick();

        // Year 2001 with the month and day left at 10 May, formatted with a fixed locale.
        assertEquals("2001-05-10", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(chosen[0]));
        assertSame(row, opener[0]);
        // Submitting also dismisses the picker.
        assertFalse(picker.isShowing());
    }
}

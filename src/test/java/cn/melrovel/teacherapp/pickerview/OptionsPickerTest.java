/*
 * Builds an OptionsPickerView on a bare Activity with two linked columns, grades and their
 * classes, and checks that moving the grade wheel refills the class wheel before the choice is
 * confirmed. The dialog's wheels are found through the root view of the latest dialog and are
 * touched and awaited with PickerTestSupport. The submit button passes the chosen indices to the
 * listener, which copies them into chosen.
 */
package cn.melrovel.teacherapp.pickerview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.pickerview.builder.OptionsPickerBuilder;
import cn.melrovel.teacherapp.pickerview.view.OptionsPickerView;
import cn.melrovel.teacherapp.pickerview.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OptionsPickerTest {

    @Test
    public void choosingAGradeListsThatGradesClassesInTheSecondColumn() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Index 0 receives the first column's choice and index 1 the second's; the third index is
        // ignored.
        final int[] chosen = new int[2];
        List<String> grades = Arrays.asList("大班", "小班");
        List<List<String>> classes = Arrays.asList(Arrays.asList("大一班", "大二班"), Arrays.asList("小一班"));
        final OptionsPickerView<String> picker = new OptionsPickerBuilder(activity, (o1, o2, o3, v) -> {
            chosen[0] = o1;
            chosen[1] = o2;
        }).setSelectOptions(0, 1).isRestoreItem(true).build();
        picker.setPicker(grades, classes);
        picker.show();
        // Idles the main looper so the dialog has finished showing before its views are looked up.
        shadowOf(Looper.getMainLooper()).idle();

        View root = ShadowDialog.getLatestDialog().findViewById(R.id.optionspicker).getRootView();
        WheelView gradeWheel = root.findViewById(R.id.options1);
        WheelView classWheel = root.findViewById(R.id.options2);
        assertEquals(1, classWheel.getCurrentItem());

        // Tapping the row below the centre moves the grade to 小班, whose class list has a single
        // entry.
        PickerTestSupport.tapNextRow(gradeWheel);
        PickerTestSupport.waitFor(() -> PickerTestSupport.adapter(classWheel).getItemsCount() == 1);

        assertEquals("小一班", PickerTestSupport.adapter(classWheel).getItem(classWheel.getCurrentItem()));
        root.findViewById(R.id.btnSubmit).performClick();
        // Submit reports grade 1 and class 0, the only class of 小班.
        assertArrayEquals(new int[]{1, 0}, chosen);
    }
}

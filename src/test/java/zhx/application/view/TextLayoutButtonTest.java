/*
 * Checks two behaviours of the passenger form rows built in code. TextLayout.setButtonEnabled
 * keeps a button's enabled state in step with the rows it is given, following later changes to
 * required flags, text and visibility without being called again. IDNoLayout filters the identity
 * numbers typed into it.
 */
package zhx.application.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zhx.application.layout.IDNoLayout;
import zhx.application.layout.NameLayout;
import zhx.application.layout.TextLayout;

/** The passenger form rests on its rows: the save button waits for every required visible row, and input is filtered. */
@RunWith(RobolectricTestRunner.class)
public class TextLayoutButtonTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void buttonEnabledOnlyWhenRequiredVisibleRowsHaveText() {
        NameLayout first = new NameLayout(context);
        NameLayout last = new NameLayout(context);
        NameLayout optional = new NameLayout(context);
        Button save = new Button(context);

        // Rows start out not required, so the button is enabled as soon as it is wired up.
        TextLayout.setButtonEnabled(save, first, last, optional);
        assertTrue(save.isEnabled());

        first.setRequired(true);
        last.setRequired(true);
        assertFalse(save.isEnabled());

        first.setTextText("张");
        assertFalse(save.isEnabled());
        last.setTextText("三");
        assertTrue(save.isEnabled());

        // Text of spaces only counts as empty.
        last.setTextText("  ");
        assertFalse(save.isEnabled());
        // A required row that is hidden no longer keeps the button disabled.
        last.setVisibility(View.GONE);
        assertTrue(save.isEnabled());
        last.setVisibility(View.VISIBLE);
        last.setRequired(false);
        assertTrue(save.isEnabled());
    }

    @Test
    public void idNumberInputKeepsOnlyAllowedCharactersInUpperCase() {
        IDNoLayout idNo = new IDNoLayout(context);
        idNo.setIdType("sfz");
        EditText input = findEditText(idNo);
        // Typing through the EditText drops the letter a and turns x into X: "11010a519900307x"
        // becomes "11010519900307X".
        input.getText().append("11010a519900307x");
        assertEquals("11010519900307X", idNo.getTextString());

        // 代码设置的内容原样保留
        idNo.setTextText("e12345678");
        assertEquals("e12345678", idNo.getTextString());
    }

    /**
     * Looks only at direct children and returns the first EditText; with none, the test fails with
     * AssertionError instead of getting null.
     */
    private static EditText findEditText(TextLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof EditText) {
                return (EditText) layout.getChildAt(i);
            }
        }
        throw new AssertionError("no input in " + layout);
    }
}

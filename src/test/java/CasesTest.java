/*
 * Drives the case list through WindowDriver: Add stores the two case panes as a new row, and
 * clicks on rows toggle their selection. The selection decides where the next Add inserts and
 * whether Del and Run! are enabled.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class CasesTest {
	@Test
	public void addAndSelectCases() throws Exception {
		WindowDriver.data("", false);
		WindowDriver oj = new WindowDriver();
		oj.act(() -> {
			oj.pane(0).setText("1 2");
			oj.pane(1).setText("3");
			oj.button("Add").doClick();
			// Rows show newlines as spaces and are cut short, so "100\n200" appears as "100 20"
			// and "300\n" as "300 ".
			oj.pane(0).setText("100\n200");
			oj.pane(1).setText("300\n");
			oj.button("Add").doClick();
		});
		//no row clicked yet: each case goes to the top
		assertEquals(Arrays.asList("\"100 20\"   \"300 \"", "\"1 2\"   \"3\""), oj.rows());
		assertFalse(oj.button("Del").isEnabled());
		assertFalse(oj.button("Run!").isEnabled());

		oj.act(() -> oj.list().setSelectionInterval(0, 0));
		oj.act(() -> oj.list().setSelectionInterval(1, 1));
		// Clicking row 1 after row 0 keeps both selected, and the panes show the last clicked
		// case.
		assertArrayEquals(new int[]{0, 1}, oj.list().getSelectedIndices());
		assertEquals("1 2", oj.pane(0).getText());
		assertEquals("3", oj.pane(1).getText());
		assertTrue(oj.button("Del").isEnabled());
		assertTrue(oj.button("Run!").isEnabled());

		//a second click deselects; the new case goes after the last clicked row
		oj.act(() -> {
			oj.list().setSelectionInterval(0, 0);
			oj.pane(0).setText("5 5");
			oj.pane(1).setText("10");
			oj.button("Add").doClick();
		});
		// Row 0 was clicked last, so "5 5" lands at index 1, between the two older rows.
		assertEquals(Arrays.asList("\"100 20\"   \"300 \"", "\"5 5\"   \"10\"", "\"1 2\"   \"3\""), oj.rows());
		assertFalse(oj.button("Del").isEnabled());
		assertFalse(oj.button("Run!").isEnabled());
	}
}

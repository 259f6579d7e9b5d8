/*
 * Starts OJ from a data file with auto run on, changes the selection and auto run, and closes the
 * window. It then starts OJ again to see that both settings were saved and read back.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class KeepTest {
	@Test
	public void casesSelectionAndAutoRunAreKeptInDataFile() throws Exception {
		WindowDriver.data("0", true, "1\n2", "3\n", "", "");
		WindowDriver oj = new WindowDriver();
		//auto run: the results of the selected case show at once
		assertEquals("[Looks the same! : )]", oj.dialogs.toString());
		// The test class sums 1 and 2 across the line break, which gives the expected "3\n" and
		// the single matching dialog.
		assertTrue(oj.pane(2).isShowing());
		assertEquals("1\n2", oj.pane(2).getText());
		assertEquals("3\n", oj.pane(4).getText());
		assertTrue(oj.autoRun().isSelected());
		assertEquals(Arrays.asList("\"1 2\"   \"3 \"", "\"\"   \"\""), oj.rows());

		oj.act(() -> {
			oj.button("<<<Back").doClick();
			oj.list().setSelectionInterval(1, 1);
			oj.autoRun().doClick();
		});
		oj.close();

		WindowDriver again = new WindowDriver();
		assertEquals("[]", again.dialogs.toString());
		assertFalse(again.pane(2).isShowing());
		assertFalse(again.autoRun().isSelected());
		// Row 1 was added to the saved selection, and the case panes show case 0.
		assertArrayEquals(new int[]{0, 1}, again.list().getSelectedIndices());
		assertEquals(Arrays.asList("\"1 2\"   \"3 \"", "\"\"   \"\""), again.rows());
		assertEquals("1\n2", again.pane(0).getText());
		assertEquals("3\n", again.pane(1).getText());
	}
}

/*
 * Checks that Run! uses the text typed into the two case panes rather than the stored case, both
 * before and after going back to the list.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

import org.junit.Test;

public class EditTest {
	@Test
	public void runTestsTheEditsOfBothPanesAndKeepsThem() throws Exception {
		WindowDriver.data("0", false, "1 25", "26\n");
		WindowDriver oj = new WindowDriver();
		oj.act(() -> {
			oj.pane(0).setText("2 2");
			oj.pane(1).setText("4\n");
		});
		List<String> labels = new ArrayList<String>();
		for(JLabel l : WindowDriver.all(oj.frame, JLabel.class)) labels.add(l.getText());
		// Editing both panes adds a star to their labels.
		assertTrue(labels.toString(), labels.contains("Input*:") && labels.contains("Expected Output*:"));
		oj.act(() -> oj.button("Run!").doClick());
		assertEquals("2 2", oj.pane(2).getText());
		assertEquals("4\n", oj.pane(3).getText());

		oj.act(() -> {
			oj.button("<<<Back").doClick();
			oj.pane(1).setText("6\n");
			// The panes are edited in the opposite order this time, and result panes 2 and 3 still
			// show the new texts.
			oj.pane(0).setText("3 3");
			oj.button("Run!").doClick();
		});
		assertEquals("3 3", oj.pane(2).getText());
		assertEquals("6\n", oj.pane(3).getText());
	}
}

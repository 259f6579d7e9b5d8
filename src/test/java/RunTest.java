/*
 * Runs three selected cases, one matching, one with a wrong sum and one that throws, then steps
 * through the results with Next.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RunTest {
	@Test
	public void runShowsEachResultWithItsDifferencesAndErrors() throws Exception {
		WindowDriver.data("0 1 2", false, "1 2", "3\n", "1 25", "36\n", "1 x", "");
		WindowDriver oj = new WindowDriver();
		oj.act(() -> oj.button("Run!").doClick());
		assertEquals("[Oops! :-O Seems there is an error in your code:\nFor input string: \"x\"\nSee counsel for more details., "
				+ "Looks the same! : )]", oj.dialogs.toString());
		assertEquals("1 2", oj.pane(2).getText());
		assertEquals("3\n", oj.pane(3).getText());
		assertEquals("3\n", oj.pane(4).getText());
		// The viewer opens on the first result, so only Next is enabled.
		assertFalse(oj.button("Prev").isEnabled());
		assertTrue(oj.button("Next").isEnabled());

		oj.act(() -> oj.button("Next").doClick());
		assertEquals("26\n", oj.pane(4).getText());
		// Expected "36" and actual "26" differ only in their first character, so offsets 0 to 1
		// are green in both panes.
		assertEquals("0-1", WindowDriver.green(oj.pane(3)));
		assertEquals("0-1", WindowDriver.green(oj.pane(4)));

		oj.act(() -> oj.button("Next").doClick());
		String your = oj.pane(4).getText();
		assertTrue(your, your.startsWith("\nException in thread \"main\" java.lang.NumberFormatException: For input string: \"x\"\n"));
		assertTrue(your, your.endsWith("\tat test.main (test.java:7)\n"));
		assertTrue(oj.button("Prev").isEnabled());
		assertFalse(oj.button("Next").isEnabled());
	}
}

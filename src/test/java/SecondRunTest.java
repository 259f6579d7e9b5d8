/*
 * Checks that a second Run! starts on its own first result instead of the one shown before Back.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class SecondRunTest {
	@Test
	public void eachRunOpensOnItsOwnFirstResult() throws Exception {
		WindowDriver.data("0 1", false, "1 2", "3\n", "2 2", "4\n");
		WindowDriver oj = new WindowDriver();
		oj.act(() -> {
			oj.button("Run!").doClick();
			oj.button("Next").doClick();
			oj.button("<<<Back").doClick();
			oj.list().setSelectionInterval(1, 1);
			// Clicking row 1 again deselects it and leaves only case 0, so Prev and Next both stay
			// off.
			oj.button("Run!").doClick();
		});
		assertEquals("1 2", oj.pane(2).getText());
		assertFalse(oj.button("Prev").isEnabled());
		assertFalse(oj.button("Next").isEnabled());
	}
}

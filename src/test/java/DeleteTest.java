/*
 * Rows 0 and 2 are selected in the data file, so one Del click removes both and leaves only the
 * middle case.
 */
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class DeleteTest {
	@Test
	public void delRemovesEverySelectedRow() throws Exception {
		WindowDriver.data("0 2", false, "1 1", "2", "2 2", "4", "3 3", "6");
		WindowDriver oj = new WindowDriver();
		oj.act(() -> oj.button("Del").doClick());
		assertEquals(Arrays.asList("\"2 2\"   \"4\""), oj.rows());
	}
}

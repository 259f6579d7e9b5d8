/*
 * Starts OJ with no data file and a nested class name, then adds, selects and runs one case
 * against that class.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Scanner;

import org.junit.Test;

public class StartTest {
	//a class named on the command line: prints the product of two integers
	public static class Product {
		public static void main(String[] args) {
			Scanner in = new Scanner(System.in);
			System.out.println(in.nextInt() * in.nextInt());
		}
	}

	@Test
	public void firstStartOpensTheWindowAndRunsTheClassNamedOnTheCommandLine() throws Exception {
		new File("data.txt").delete();
		// StartTest$Product is the binary name of the nested Product class.
		WindowDriver oj = new WindowDriver("StartTest$Product");
		assertTrue(new File("data.txt").exists());
		assertEquals(0, oj.rows().size());
		oj.act(() -> {
			oj.pane(0).setText("2 5");
			oj.pane(1).setText("10\n");
			oj.button("Add").doClick();
			oj.list().setSelectionInterval(0, 0);
			oj.button("Run!").doClick();
		});
		// Product multiplies 2 by 5 and prints 10 with a newline, which matches the expected
		// output.
		assertEquals("10\n", oj.pane(4).getText());
		assertEquals("[Looks the same! : )]", oj.dialogs.toString());
	}
}

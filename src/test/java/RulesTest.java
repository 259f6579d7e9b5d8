import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.FileInputStream;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.junit.Test;

public class RulesTest {
	//the differing runs of two texts, as [positions in a, lengths in a, positions in b, lengths in b]
	@Test
	public void highlightedRangesAtTheStartInTheMiddleAndAtTheEnd() throws Exception {
		Method comp = OJ.class.getDeclaredMethod("comp", String.class, String.class, boolean.class);
		comp.setAccessible(true);
		assertEquals("[[0], [1], [0], [1]]", comp.invoke(null, "36\n", "26\n", false).toString());
		assertEquals("[[1], [2], [1], [3]]", comp.invoke(null, "12345", "1xyz45", false).toString());
		assertEquals("[[], [], [1], [1]]", comp.invoke(null, "3", "3\n", false).toString());
		assertEquals("[[2, 5], [1, 2], [], []]", comp.invoke(null, "ab-cd--", "abcd", false).toString());
	}

	@Test
	public void dataFileParsing() throws Exception {
		Method parseFile = OJ.class.getDeclaredMethod("parseFile", FileInputStream.class, ArrayList.class, int[].class);
		parseFile.setAccessible(true);
		Field selected = OJ.class.getDeclaredField("testSequence");
		selected.setAccessible(true);
		ArrayList<Object> cases = new ArrayList<Object>();

		//a file without the sign on its first line yields no cases
		PrintWriter file = new PrintWriter("data.txt");
		file.print("***CONFIG SELECTED_INDICES = 0. AUTO_RUN =FALSE.\n***INPUT\n1 2\n***END\n***OUTPUT\n3\n***END\n");
		file.close();
		assertFalse((Boolean) parseFile.invoke(null, new FileInputStream("data.txt"), cases, null));
		assertEquals(0, cases.size());

		//only the indices of existing cases are selected
		WindowDriver.data("-1 2 3", false, "1 1", "2", "2 2", "4", "3 3", "6");
		parseFile.invoke(null, new FileInputStream("data.txt"), cases, null);
		assertEquals(3, cases.size());
		assertArrayEquals(new int[]{2}, (int[]) selected.get(null));
	}
}

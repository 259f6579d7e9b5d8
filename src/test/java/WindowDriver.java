import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextPane;
import javax.swing.text.Highlighter;

/**
 * drives OJ's window as a user does: starts it with OJ.main, acts on the event thread and
 * closes the dialogs it shows, keeping their messages.
 */
class WindowDriver {
	JFrame frame;
	final List<String> dialogs = new ArrayList<String>();

	//starts OJ as the command line does and waits for its window
	WindowDriver(String... args) throws Exception {
		OJ.main(args);
		for(int i = 0; frame == null; i++){
			if(i == 500) throw new AssertionError("the window did not open");
			closeDialogs();
			for(Frame f : Frame.getFrames())
				if(f.isShowing() && "OJ by Sam R".equals(f.getTitle())) frame = (JFrame) f;
			Thread.sleep(20);
		}
	}

	//writes data.txt: the selection, auto run, then input and expected output of each case
	static void data(String selection, boolean autoRun, String... texts) throws Exception {
		PrintWriter file = new PrintWriter("data.txt", "UTF-8");
		file.println("+1s This is the data file for cs302 OfflineJudge +1s");
		file.println("***CONFIG SELECTED_INDICES = " + selection + ". AUTO_RUN =" + (autoRun ? "TRUE." : "FALSE."));
		for(int i = 0; i < texts.length; i++)
			file.print((i % 2 == 0 ? "***INPUT\n" : "***OUTPUT\n") + texts[i] + "\n***END\n");
		file.close();
	}

	//runs the action on the event thread, closing each dialog it shows until it is done
	void act(Runnable action) throws Exception {
		FutureTask<Object> task = new FutureTask<Object>(action, null);
		EventQueue.invokeLater(task);
		while(!task.isDone()){
			closeDialogs();
			Thread.sleep(20);
		}
		task.get();
	}

	private void closeDialogs(){
		for(Window w : Window.getWindows())
			if(w instanceof JDialog && w.isShowing()){
				for(JOptionPane p : all(w, JOptionPane.class)) dialogs.add(String.valueOf(p.getMessage()));
				w.dispose();
			}
	}

	//what the window-closing listeners do, without the exit that follows them
	void close() throws Exception {
		act(() -> {
			for(WindowListener l : frame.getWindowListeners())
				l.windowClosing(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
		});
		frame.dispose();
	}

	JButton button(String text){
		for(JButton b : all(frame, JButton.class))
			if(b.getText().equals(text)) return b;
		throw new AssertionError("no button " + text);
	}

	//0, 1: Input and Expected Output of the cases; 2, 3, 4: Input, Expected Output and Your Output of a result
	JTextPane pane(int index){
		return all(frame, JTextPane.class).get(index);
	}

	@SuppressWarnings("unchecked")
	JList<String> list(){
		return all(frame, JList.class).get(0);
	}

	JCheckBox autoRun(){
		return all(frame, JCheckBox.class).get(0);
	}

	//the rows of Tests as they are shown
	List<String> rows(){
		List<String> rows = new ArrayList<String>();
		for(int i = 0; i < list().getModel().getSize(); i++) rows.add(list().getModel().getElementAt(i));
		return rows;
	}

	//the green ranges of a pane, as "start-end"
	static String green(JTextPane pane){
		Set<String> ranges = new LinkedHashSet<String>();
		for(Highlighter.Highlight h : pane.getHighlighter().getHighlights())
			ranges.add(h.getStartOffset() + "-" + h.getEndOffset());
		return String.join(" ", ranges);
	}

	static <T> List<T> all(Container c, Class<T> type){
		List<T> found = new ArrayList<T>();
		for(java.awt.Component child : c.getComponents()){
			if(type.isInstance(child)) found.add(type.cast(child));
			if(child instanceof Container) found.addAll(all((Container) child, type));
		}
		return found;
	}
}

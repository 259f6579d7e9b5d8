import java.awt.CardLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ListIterator;
import java.util.Scanner;

import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;

public class OJ {
	//used to detect and run the unit test;
	private static Class<?> Test = null;
	private static Object testObj = null;
	private static Method mainMethod = null;
	
	/**
	 * Dialogs shown before initialize() runs get a null parent, which places them on the default
	 * frame.
	 */
	private static JFrame frame;//the main fame of the program
	
	//displaying setting:
	private static JPanel panel;
	/**
	 * Holds two cards, "main" for editing and "rslt" for results. Only one is visible at a time.
	 */
	private static CardLayout cl = new CardLayout();
	
	//data stream used during execution of unit test
	private static ByteArrayInputStream testInput = null;
	private static ByteArrayOutputStream testOutput = null;
	
	//data stream used for saving and reading contents from a data file:
	private static FileInputStream fileIn = null;
	private static FileOutputStream fileOut = null;
	
	//data pool to store the string form of each test cases and the result of running the unit test
	private static TestCase currentCase = null;
	private static ArrayList<TestCase> tests = null;
	private static ArrayList<TestInstance> results = null;
	/**
	 * Index into results of the result currently shown on the "rslt" card.
	 */
	private static int dispIndex = 0;
	private static ListIterator<TestInstance> testLIt = null;
	
	//data structure to store which test case is selected to be run against the unit test:
	private static int[] testSequence = new int[0];
	
	//decide whether the program will run all test cases automatically next every time it is executed.
	private static boolean autoRun = false;

	//used during the display of test results data, to avoid interfere the detection of draft.
	private static boolean isDisplaying = false;
	
	//a 2-d matrix that stores the each nth char of two string to be compared: 0th of each means empty cell.
	private static int[][] matchMat = null;
	
	//used to recognise if the data file is prepared for usage of this program
	private static final String FILE_VALID_SIGN = "+1s This is the data file for cs302 OfflineJudge +1s";
	
	/**
	 * this is a private class to stores all the components needed for a test case determination
	 * including Input and Output, and provides functionality for manipulating the these components.
	 *
	 */
	private static class TestCase{
		private String input;//actual Input content of this test case
		private String output;//actual Output content of this test case
		
		private String inputDraft;//draft Input of actual Input content of this test case
		private String outputDraft;//draft Output of actual Output content of this test case
		
		private String testOut;//store the temporary output of test using this case.
		
		/*the follow two variables stores information about whether inputDraft and outputDraft
		 * is selected to replace actual Input and Output.*/
		private boolean isInDraft;
		private boolean isOutDraft;
		
		/**
		 * TestCase Constructor
		 * @param in - input string of this test case
		 * @param out - output string of this test case
		 */
		public TestCase(String in, String out){
			setCase(in, out);
			isInDraft = false;
			isOutDraft = false;
			testOut = "";
		}
		
		/**
		 * TestCase copy constructor
		 * @param newCase - new TestCase
		 */
		public TestCase(TestCase newCase){
			setCase(newCase.getInput(), newCase.getOutput());
			inputDraft = new String(newCase.getInDraft());
			outputDraft = new String(newCase.getOutDraft());
			isInDraft = false;
			isOutDraft = false;
			testOut = "";
		}
		
		/**
		 * TestCase Empty Constructor
		 */
		public TestCase(){
			// Drafts and testOut stay null with this constructor.
			input = "";
			output = "";
		}
		
		/**
		 * @return - actual Input of this test case
		 */
		public String getInput(){
			if(input == null) return "";
			return new String(input);
		}
		
		/**
		 * @return - actual Output of this test case
		 */
		public String getOutput(){
			if(output == null) return "";
			return new String(output);
		}
		
		/**
		 * @return - temporary Output of this test case
		 */
		public String getTestOut(){
			if(testOut == null) return "";
			return new String(testOut);
		}
		
		/**
		 * sets actual Input of this test case to be the given String,
		 * and also set Input Draft to be this actual input.
		 */
		public void setInput(String in){
			// null becomes "". '\r' is stripped so saved text, drafts and file round-trips all use
			// "\n" only.
			if(in == null) input = "";
			else input = new String(slashRRemover(in));
			inputDraft = input;
		}
		
		/**
		 * sets actual Output of this test case to be the given String,
		 * and also set Output Draft to be this actual output.
		 */
		public void setOutput(String out){
			if(out == null) output = "";
			else output = new String(slashRRemover(out));
			outputDraft = output;
		}
		
		/**
		 * sets temporary Output of this test case to be the given String.
		 */
		public void setTestOut(String result){
			if(result == null) testOut = "";
			else testOut = new String(slashRRemover(result));
		}
		
		/**
		 * Basically a getter that extracts components of a test case,
		 * for each components, the returning String array is cloned from original one.
		 * @return - the test case as an String array containing actual Input and actual Output 
		 */
		public String[] caseToString(){
			String[] testCase = new String[2];
			
			testCase[0] = getInput();
			testCase[1] = getOutput();
			
			return testCase;
		}
		
		/**
		 * sets actual Input and actual Output of this test case to be the given String,
		 * and also set both input draft and output draft to be actual.
		 * this method uses setInput and setOutput
		 * @param in - a actual Input String to be set
		 * @param out - a actual Output String to be set
		 */
		public void setCase(String in, String out){
			setInput(in);
			setOutput(out);
		}
		
		/**
		 * @param in - input draft string to be added
		 * @param out - output draft string to be added
		 */
		public void Draft(String in, String out){
			inputDraft = slashRRemover(in);
			outputDraft = slashRRemover(out);
			// The flags compare the drafts with the saved text, so a draft equal to the saved text
			// is not a draft.
			isInDraft = !input.equals(inputDraft);
			isOutDraft = !output.equals(outputDraft);
		}
		
		/**
		 * @return - input draft
		 */
		public String getInDraft(){
			return inputDraft;
		}
		
		/**
		 * @return - output draft
		 */
		public String getOutDraft(){
			return outputDraft;
		}
		
		/**
		 * @param option - number represent the part of draft been asked(0 = in, 1 = out)
		 * @return  isInputDraft if option is 0 (get based on isInputDraft) 
		 * * isOuputDraft if option is other value else (get based on isOutputDraft)
		 */
		public boolean isDraft(int option){
			// A negative option is true only when both input and output are drafts.
			if(option < 0){
				if(isInDraft && isOutDraft) return true;
				else return false;
			}
			else
				return option == 0 ? isInDraft : isOutDraft;
		}
		
		/**
		 * turns off the switch for selecting input and output draft
		 */
		public void deleteDraft(){
			inputDraft = input;
			outputDraft = output;
			isInDraft = false;
			isOutDraft = false;
		}
		
		/**
		 * updates input and output with input and output draft
		 */
		public void saveDraft(){
			// setInput and setOutput also reset the drafts to the new saved text.
			if(!input.equals(inputDraft))
				this.setInput(inputDraft);
			if(!output.equals(outputDraft))
				this.setOutput(outputDraft);
			isInDraft = false;
			isOutDraft = false;
		}
		
	}
	
	/**
	 * this is a private class to store result of running a TestCase, as well as providing
	 * functionality to run itself, displaying and formatting the test result.
	 *
	 */
	private static class TestInstance{
		private String input;//input string
		private String expected;//expected output string
		private String output;//actual output string
		private String errorMessage;//error message if error happened at runtime
		
		//a 2-d matrix that stores the each nth char of two string to be compared: 0th of each means empty cell.
		private int[][] matchMat;
		
		//two Interger array storing difference between output and expected.
		private int[] expectedNMatch;
		private int[] outputNMatch;

		/**
		 * Constructor of this class, cloning the input and expected output from the test.
		 * @param test - TestCase to be cloned;
		 */
		public TestInstance(TestCase test){
			// Copies the drafts rather than the saved text, so unsaved edits in the panes are what
			// gets tested.
			this.input = new String(test.getInDraft());
			this.expected = new String(test.getOutDraft());
			this.output = null;
			this.errorMessage = null;
		}
		
		/**
		 * @return the input string of this test result
		 */
		public String getInput(){
			return new String(input);
		}
		
		/**
		 * @return the output string of this test result
		 */
		public String getOutput(){
			return new String(output);
		}
		
		/**
		 * @return the expected string of this test result
		 */
		public String getExpected(){
			return new String(expected);
		}
		
		/**
		 * @return the error message of this test result
		 */
		public String getErrMsg(){
			return new String(errorMessage);
		}
		
		/**
		 * the method try to invoke the main method of the Class that under a test, with "error message catching" and
		 * "error message logging" of both runtime error and formatting error caught from the main() method of the class under test.
		 * @param mainMethod - Java method that is to be invoked;
		 * @param testObj - instance of class under test.
		 */
		public void runTest(Method mainMethod, Object testObj){
			try {
				// The one-element array supplies a single argument, null, as main's String[]
				// parameter.
				mainMethod.invoke(testObj, new Object[1]);
			} catch (IllegalAccessException e) {
				JOptionPane.showMessageDialog(frame,
						"Illegal access, please check the class and try again ;-P", "Illegal Access: main()",
						JOptionPane.ERROR_MESSAGE);
			} catch (IllegalArgumentException e) {
				JOptionPane.showMessageDialog(frame,
						"main() header not correct, please check the class and try again ;-P", "Bad Header: main()",
						JOptionPane.ERROR_MESSAGE);
			} catch (InvocationTargetException e) {
				JOptionPane.showMessageDialog(frame,
						"Oops! :-O Seems there is an error in your code:\n" + 
						e.getTargetException().getMessage() + "\nSee counsel for more details.");
				
				parseErrMsg(e);
				
				System.err.print(errorMessage);
			}
			
			// Output is captured even when main threw, so the partial output printed before the
			// failure is kept and shown with the error.
			output = testOutput.toString();
			
		}
		
		/**
		 * store the error message in String format in the data field(errMsg).
		 * @param e - InvocationTargetException caused by runtime error happened during the
		 * invocation of main() while running the unit test.
		 */
		private void parseErrMsg(InvocationTargetException e){
			String oldClassName = "";
			String errMsg = "\nException in thread \"main\" ";
			Throwable t = e.getTargetException();
			errMsg += t.toString() + "\n";
			for(StackTraceElement ste: t.getStackTrace()){
				// Stops at the first frame that leaves the tested class after being inside it.
				// This keeps the frames from the user's code, and any library frames above them,
				// but drops the reflection and OJ frames that invoked main.
				if(oldClassName.equals(Test.getName()) && !oldClassName.equals(ste.getClassName()))
					break;
				errMsg += '\t' + "at " + ste.getClassName() + '.' + ste.getMethodName();
				// The file name is null when the class was compiled without debug information.
				if(ste.getFileName() == null)
					errMsg += " (Somewhere on earth :-P)";
				else
					errMsg += " (" + ste.getFileName() + ":" + ste.getLineNumber() + ")";
				errMsg += "\n";
				oldClassName = ste.getClassName();
			}
			this.errorMessage = errMsg;
		}
		
		/**
		 * a class used the algorithm to find out the match substring between expected and output string
		 * and store the result in the 2-d matchMat matrix.
		 */
		private void updateMatchMat(){
			// Same table as matchMatUpdt, built from expected and output. Example: "abc" vs "axc"
			// ends at 2.
			matchMat = new int[expected.length() + 1 ][output.length() + 1];
			for(int i = 0; i < expected.length(); i++){
				for(int j = 0; j < output.length(); j++){
					if(expected.charAt(i) == output.charAt(j)) matchMat[i + 1][j + 1] =  matchMat[i][j] + 1;
					else matchMat[i + 1][j + 1] = matchMat[i][j + 1] > matchMat [i + 1][j] ? matchMat[i][j + 1] : matchMat [i + 1][j];
				}
			}
			
		}
		
		/**
		 * finds the substring indices that are the differences between expected and output through
		 * tracing back the matchMat matrix, and stores the result in expectedNMatch and outputNMatch.
		 * the index stored here and the actual index in String is offseted by 1.
		 */
		private void findMisMatch(){
			int i = matchMat.length - 1;
			int j = matchMat[0].length - 1;
			// Unmatched counts are each length minus the common length: for "abc" vs "axc", 3 - 2
			// = 1 on each side.
			int lenE = matchMat.length - matchMat[i][j]-1;
			int lenO = matchMat[0].length - matchMat[i][j]-1;
			expectedNMatch = new int[lenE];
			outputNMatch = new int[lenO];
			while(i != 0 && j != 0){
				// Indices are stored with --i, so they are zero-based string indices, filled from
				// the end to stay ascending.
				if(matchMat[i - 1][j] == matchMat[i][j]) expectedNMatch[--lenE] = --i;
				else if (matchMat[i][j - 1] == matchMat[i][j]) outputNMatch[--lenO] = --j;
				else {i--; j--;}
			}
		}

		/**
		 * formats result of running the test and display them on specified Jtextpane.
		 * @param in - text pane on which input section will appear.
		 * @param out - text pane on which output section will appear.
		 * @param expected - text pane on which expected output section will appear.
		 */
		public void displayResult(JTextPane in, JTextPane out, JTextPane expected){
			in.setText(getInput());
			if(this.errorMessage != null)
				out.setText(getOutput() + getErrMsg());
			else
				out.setText(getOutput());
			expected.setText(getExpected());
		}
		
		/**
		 * the method highlight the difference between user output and expected output
		 * using tools developed from updateMatchMat and findMisMatch.
		 * @param out - text pane contains the output of your code.
		 * @param expected - text pane contains the expected output.
		 */
		public void highlightDifferences(JTextPane out, JTextPane expected){
			updateMatchMat();
			findMisMatch();
		}
		
	}
	
	/**
	 * constructor of OJ, used when called from command line.
	 * @param className - String representation of the Class name that is about to run test on.
	 */
	public OJ(String className){
		// init must run before UIStart. initialize() reads testSequence and autoRun, which
		// parseFile fills in.
		init(className);
		UIStart();
	}

	/**
	 * @param arg - the String array of command line parameters
	 * the method try to launch whole program
	 */
	public static void main(String[] arg) {
		// Class.forName needs the fully qualified name of a class on the classpath.
		new OJ(arg.length > 0 ? arg[0] : "test");
	}
	
	/**
	 * Constructor of OJ
	 */
	private OJ(){
		initialize();
	}
	
	/**
	 * a simple command to start display the window
	 */
	private static void UIStart(){
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					OJ window = new OJ();
					window.frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * initialize the whole graphical user interface, and add function listeners
	 */
	private void initialize() {
		frame = new JFrame();
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) {
				// Window listeners run before the exit-on-close handling, so the data file is
				// written before the process ends.
				writeFile(fileOut, tests, testSequence, autoRun);
			}
		});
		frame.setTitle("OJ by Sam R");
		frame.setBounds(100, 100, 500, 300);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		panel = new JPanel();
		panel.setLayout(cl);
		frame.getContentPane().add(panel);
		
		Font f = new Font("Courier New", Font.PLAIN, 16);
		/////////main panel////////////////
		JPanel mainPanel = new JPanel();
		panel.add(mainPanel, "main");
		
		
		//display result panel:
		JPanel resultPanel = new JPanel();
		panel.add(resultPanel, "rslt");
		
		cl.show(panel, "main");
		
		//add ScrollPanes for TextAreas:
		JScrollPane main_inptScroll = new JScrollPane();
		main_inptScroll.setFont(f);
		JScrollPane main_xpctScroll = new JScrollPane();
		main_xpctScroll.setFont(f);
		
		JScrollPane rslt_xpctScroll = new JScrollPane();
		rslt_xpctScroll.setBounds(307, 157, 115, 61);
		JScrollPane rslt_yourScroll = new JScrollPane();
		rslt_yourScroll.setBounds(84, 157, 138, 54);
		
		JScrollPane rslt_inptScroll = new JScrollPane();
		
		JScrollPane listScroll = new JScrollPane();
		
		
		//add TextAreas, add font settings:
		JTextPane main_inptText = new JTextPane();
		main_inptScroll.setViewportView(main_inptText);
		main_inptText.setFont(f);
		
		JTextPane main_xpctText = new JTextPane();
		main_xpctScroll.setViewportView(main_xpctText);
		main_xpctText.setFont(f);
		
		JTextPane rslt_yourText = new JTextPane();
		rslt_yourText.setEditable(false);
		rslt_yourScroll.setViewportView(rslt_yourText);
		rslt_yourText.setFont(f);
		
		JTextPane rslt_xpctText = new JTextPane();
		rslt_xpctText.setEditable(false);
		rslt_xpctScroll.setViewportView(rslt_xpctText);
		rslt_xpctText.setFont(f);
		
		JTextPane rslt_inptText = new JTextPane();
		rslt_inptScroll.setViewportView(rslt_inptText);
		rslt_inptText.setFont(f);
		
		//buttons
		JButton buttonRun = new JButton("Run!");
		buttonRun.setFont(new Font("Times New Roman", Font.BOLD, 15));
		
		
		
		// testSequence is never null here: it starts empty, and parseFile replaces it when
		// data.txt is read.
		if(testSequence.length == 0) buttonRun.setEnabled(false);
		else buttonRun.setEnabled(true);

		JButton btnAdd = new JButton("Add");
		JButton btnDelete = new JButton("Del");
		btnDelete.setEnabled(false);
		
		JButton rslt_backButton = new JButton("<<<Back");
		JButton btnPrev = new JButton("Prev");
		JButton btnNext = new JButton("Next");
		
		JButton btnShow = new JButton("Show results");
		btnShow.setEnabled(false);
		
		//labels:
		JLabel main_inptLabel = new JLabel("Input:");
		JLabel main_xpctLabel = new JLabel("Expected Output:");
		
		JLabel rslt_yourLabel = new JLabel("Your Output:");
		rslt_yourLabel.setBounds(307, 70, 105, 14);
		
		JLabel main_tLabel = new JLabel("Tests:");
		
		JCheckBox chckbxAutoRun = new JCheckBox("Auto run next time");
		chckbxAutoRun.setSelected(autoRun);
		
		
		JLabel rslt_inptLabel = new JLabel("Input:");
		JLabel rslt_xpctLabel = new JLabel("Expected Output:");
		rslt_xpctLabel.setBounds(179, 70, 84, 14);
		
		JList<String> list = new JList<String>();
		list.setToolTipText("Select the test(s) to be performed");
		listScroll.setViewportView(list);
		
		
		GroupLayout gl_mainPanel = new GroupLayout(mainPanel);
		gl_mainPanel.setHorizontalGroup(
			gl_mainPanel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_mainPanel.createSequentialGroup()
					.addContainerGap()
					.addGroup(gl_mainPanel.createParallelGroup(Alignment.LEADING, false)
						.addGroup(gl_mainPanel.createSequentialGroup()
							.addGap(2)
							.addGroup(gl_mainPanel.createParallelGroup(Alignment.TRAILING)
								.addGroup(gl_mainPanel.createSequentialGroup()
									.addComponent(btnAdd, GroupLayout.DEFAULT_SIZE, 54, Short.MAX_VALUE)
									.addPreferredGap(ComponentPlacement.RELATED)
									.addComponent(btnDelete, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
									.addGap(4))
								.addGroup(Alignment.LEADING, gl_mainPanel.createParallelGroup(Alignment.TRAILING, false)
									.addComponent(btnShow, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
									.addComponent(buttonRun, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 121, Short.MAX_VALUE))))
						.addComponent(chckbxAutoRun)
						.addComponent(main_tLabel)
						.addComponent(listScroll, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE))
					.addGap(6)
					.addGroup(gl_mainPanel.createParallelGroup(Alignment.LEADING)
						.addComponent(main_inptScroll, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
						.addComponent(main_inptLabel))
					.addGap(10)
					.addGroup(gl_mainPanel.createParallelGroup(Alignment.LEADING)
						.addComponent(main_xpctScroll, GroupLayout.DEFAULT_SIZE, 161, Short.MAX_VALUE)
						.addComponent(main_xpctLabel))
					.addContainerGap())
		);
		gl_mainPanel.setVerticalGroup(
			gl_mainPanel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_mainPanel.createSequentialGroup()
					.addContainerGap()
					.addGroup(gl_mainPanel.createParallelGroup(Alignment.BASELINE)
						.addComponent(main_tLabel)
						.addComponent(main_inptLabel)
						.addComponent(main_xpctLabel))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(gl_mainPanel.createParallelGroup(Alignment.TRAILING)
						.addGroup(gl_mainPanel.createSequentialGroup()
							.addComponent(listScroll, GroupLayout.DEFAULT_SIZE, 99, Short.MAX_VALUE)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addGroup(gl_mainPanel.createParallelGroup(Alignment.BASELINE)
								.addComponent(btnAdd)
								.addComponent(btnDelete))
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(chckbxAutoRun)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(btnShow, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(buttonRun, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE))
						.addComponent(main_xpctScroll, GroupLayout.DEFAULT_SIZE, 219, Short.MAX_VALUE)
						.addComponent(main_inptScroll, GroupLayout.DEFAULT_SIZE, 219, Short.MAX_VALUE))
					.addContainerGap())
		);
		mainPanel.setLayout(gl_mainPanel);
		
		GroupLayout gl_resultPanel = new GroupLayout(resultPanel);
		gl_resultPanel.setHorizontalGroup(
			gl_resultPanel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_resultPanel.createSequentialGroup()
					.addContainerGap()
					.addGroup(gl_resultPanel.createParallelGroup(Alignment.LEADING, false)
						.addComponent(rslt_inptScroll, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
						.addComponent(rslt_inptLabel)
						.addComponent(rslt_backButton, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
						.addGroup(gl_resultPanel.createSequentialGroup()
							.addComponent(btnPrev, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(ComponentPlacement.UNRELATED)
							.addComponent(btnNext, GroupLayout.PREFERRED_SIZE, 71, GroupLayout.PREFERRED_SIZE)))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(gl_resultPanel.createParallelGroup(Alignment.LEADING)
						.addComponent(rslt_xpctScroll, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE)
						.addComponent(rslt_xpctLabel))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(gl_resultPanel.createParallelGroup(Alignment.LEADING)
						.addComponent(rslt_yourScroll, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE)
						.addComponent(rslt_yourLabel))
					.addContainerGap())
		);
		gl_resultPanel.setVerticalGroup(
			gl_resultPanel.createParallelGroup(Alignment.TRAILING)
				.addGroup(gl_resultPanel.createSequentialGroup()
					.addContainerGap()
					.addGroup(gl_resultPanel.createParallelGroup(Alignment.BASELINE)
						.addComponent(rslt_inptLabel)
						.addComponent(rslt_xpctLabel)
						.addComponent(rslt_yourLabel))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(gl_resultPanel.createParallelGroup(Alignment.LEADING)
						.addComponent(rslt_yourScroll, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 219, Short.MAX_VALUE)
						.addComponent(rslt_xpctScroll, GroupLayout.DEFAULT_SIZE, 219, Short.MAX_VALUE)
						.addGroup(Alignment.TRAILING, gl_resultPanel.createSequentialGroup()
							.addComponent(rslt_inptScroll, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addGroup(gl_resultPanel.createParallelGroup(Alignment.BASELINE)
								.addComponent(btnPrev)
								.addComponent(btnNext))
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(rslt_backButton, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)))
					.addContainerGap())
		);
		resultPanel.setLayout(gl_resultPanel);
		
		//add list model for test list;
		list.setModel(new DefaultListModel<String>(){
			String[] values = testExcerpt(tests);
			@Override
			public int getSize(){
				return values.length;
			}
			@Override
			public String getElementAt(int index){
				return values[index];
			}
		});
		
		//add a customized selection model, so that the keystroke aside the click dealing with
		//selecting two non-neighboring indices is disabled.
		//user are now able to select multiple indices with mouse clicking only.
		list.setSelectionModel(new DefaultListSelectionModel(){
			@Override
			public void setSelectionInterval(int index0, int index1) {
				if(super.isSelectedIndex(index0))
					super.removeSelectionInterval(index0, index1);
				else
					super.addSelectionInterval(index0, index1);
			}
				
		});
		
		//add a ListSelectionListener:
		list.addListSelectionListener(new ListSelectionListener(){
			public void valueChanged(ListSelectionEvent e) {
				// if no list item is selected, currentCase is set to null:
				//if error, set the currentCase to the last case.
				int testNO = list.getAnchorSelectionIndex();
				if(testNO < 0 || tests.size() == 0) currentCase = null;
				else {
					if (testNO >= tests.size())
						currentCase = tests.get(tests.size() - 1);
					else
						currentCase = tests.get(testNO);
				}
				
				//get the selected indices array:
				testSequence = list.getSelectedIndices();
				
				//set the delete button enable only there is one or more item been selected:
				if(testSequence.length > 0)
					btnDelete.setEnabled(true);
				else
					btnDelete.setEnabled(false);
				
				if(currentCase != null){
					//set isDisplaying true to avoid rise the draft signs
					isDisplaying = true;
					
					//update currentCase and selectedIndices
					main_inptText.setText(currentCase.getInDraft()); 
					main_xpctText.setText(currentCase.getOutDraft()); 
					
					//set isDisplaying false, signing the end of updating operation.
					isDisplaying = false;
				}
				else{
					main_inptText.setText("");
					main_xpctText.setText("");
				}
				
				//set the Run button enable only there is on or more item(s) been selected:
				if(testSequence.length == 0)
					buttonRun.setEnabled(false);
				else
					buttonRun.setEnabled(true);
			}
		});
		
		//set default test to be selected:
		list.setSelectedIndices(testSequence);
		
		//add document listener to inptText:
		main_inptText.getDocument().addDocumentListener(new DocumentListener(){

			public void changedUpdate(DocumentEvent event) {action();}
			public void insertUpdate(DocumentEvent event) {action();}
			public void removeUpdate(DocumentEvent event) {action();}
			
			public void action(){
				// Typing with no row selected edits a detached case that is not in tests. Add then
				// builds a new case from the pane text.
				if(currentCase == null) currentCase = new TestCase("", "");//initialize the case if currentCase is null
				if(!isDisplaying)//same as above, if isDisplaying is false, the current action is added
					currentCase.Draft(main_inptText.getText(), currentCase.getOutDraft()); //update draft:
				// The "*" shows while the draft differs from the saved text. Typing back to the
				// original text clears it.
				if(currentCase.isDraft(0)) main_inptLabel.setText("Input*:");//add draft sign:
				else main_inptLabel.setText("Input:");//remove the draft sign:
			}
		});
		
		//outputText document listener, same as the above one.
		main_xpctText.getDocument().addDocumentListener(new DocumentListener(){
			
			public void changedUpdate(DocumentEvent event) {action();}
			public void insertUpdate(DocumentEvent event) {action();}
			public void removeUpdate(DocumentEvent event) {action();}
						
			public void action(){
				if(currentCase == null) currentCase = new TestCase("", "");
				if(!isDisplaying)
					currentCase.Draft(currentCase.getInDraft(), main_xpctText.getText());
				if(currentCase.isDraft(1)) main_xpctLabel.setText("Expected Output*:");
				else main_xpctLabel.setText("Expected Output:");
			}
		});
		
		//add action listener for buttonRun:
		buttonRun.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent event) {
				String inString = null;
				TestInstance thisTest = null;
				results = new ArrayList<TestInstance>();
				if(testSequence == null || testSequence.length == 0){}
				else for(int index : testSequence){
					results.add(new TestInstance(tests.get(index)));
					thisTest = results.get(results.size() - 1);
					inString = thisTest.getInput();
					// The last input line is always newline-terminated, so code that reads whole
					// lines also receives the final one.
					if(!thisTest.getInput().endsWith("\n")) inString += "\n";
					testInput = new ByteArrayInputStream(inString.getBytes());
					// Each case gets its own stdin. testOutput is emptied before the call, so it
					// holds only this case's output.
					System.setIn(testInput);
					testOutput.reset();
					thisTest.runTest(mainMethod, testObj);
				}
				testLIt = results.listIterator(0);
				btnShow.setEnabled(true);
				dispIndex = 0;
				btnShow.doClick();
				testInput.reset();
				testOutput.reset();
				// After a run every draft is committed. TestInstance copied the drafts, so the run
				// tested the edited text, and that text is now the saved case.
				for(TestCase c: tests) c.saveDraft();
			}});
		
		//add action listener for the add button
		btnAdd.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){
				//set currentCase to actual input and output
				if(currentCase != null) currentCase.deleteDraft();
				currentCase = new TestCase(main_inptText.getText(), main_xpctText.getText());
				try{
					// Inserts after the anchor row. With no anchor (-1) this is position 0. An
					// anchor beyond the list size falls back to position 0.
					tests.add(list.getAnchorSelectionIndex() + 1, currentCase);
				}
				catch(IndexOutOfBoundsException e){
					tests.add(0, currentCase);
				}
				//set currentCase to null to prevent the unexpected distribution
				currentCase = null;

				//set draft sign to default
				main_inptLabel.setText("Input:");
				main_xpctLabel.setText("Expected Output:");
				// The model holds a snapshot taken when it is built, so it must be rebuilt after
				// every change to tests. Setting a new model also clears the list selection.
				list.setModel(new DefaultListModel<String>(){
					String[] values = testExcerpt(tests);
					@Override
					public int getSize(){
						return values.length;
					}
					@Override
					public String getElementAt(int index){
						return values[index];
					}
				});
					
				}
			});
		
		//add action listener for delete button
		btnDelete.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent event) {
				int[] deleteSequence;
				deleteSequence = list.getSelectedIndices();
				// getSelectedIndices is ascending, and each removal shifts the later cases down by
				// one, hence the "- i". Example: selection [1, 3] removes index 1, then 3 - 1 = 2.
				for(int i = 0; i < deleteSequence.length; i++){
					tests.remove(deleteSequence[i] - i);
				}
				list.setModel(new DefaultListModel<String>(){
					String[] values = testExcerpt(tests);
					@Override
					public int getSize(){
						return values.length;
					}
					@Override
					public String getElementAt(int index){
						return values[index];
					}
				});
			}
			
		});
		//action to perform when previous or next button is pushed
		ActionListener show = new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e){
				// Run! starts at the first result, Prev is disabled on the first result and Next
				// on the last, so dispIndex stays within results.
				if(dispIndex == 0) btnPrev.setEnabled(false);
				else btnPrev.setEnabled(true);
				
				if(dispIndex == results.size() - 1) btnNext.setEnabled(false);
				else btnNext.setEnabled(true);
				displayTestResults(rslt_inptText, rslt_xpctText, rslt_yourText, results, dispIndex);
			}
		};
				
		//btnShow listener		
		btnShow.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e){
				cl.show(panel, "rslt");
				show.actionPerformed(e);
			}
		});
		
		//back button of the result frame listener
		rslt_backButton.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e){
				cl.show(panel, "main");
			}	
		});
		
		//prev button listener
		btnPrev.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				dispIndex--;
				show.actionPerformed(e);
			}
		});
		
		//next button listener
		btnNext.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e){
				dispIndex++;
				show.actionPerformed(e);
			}
		});
		
		//autoRundCheckBox listener
		chckbxAutoRun.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent event) {
				autoRun = chckbxAutoRun.isSelected();
			}
		});
		
		//used by auto run feature:
		if(autoRun) buttonRun.doClick();
	}
	
	/**
	 * initialization of a data file, and general data field:
	 * 		set up the data file input and output stream;
	 * 		set up output stream for unit test;
	 * 		if no data file is found, creates one, but system out is not available yet.
	 * 		if data file is found, then the content of that file is parsed to the data stream
	 * @param className - the String representation of the Class object under test.
	 */
	private static void init(String className){
		
		//initialize a data file stream
		try {
			//first chance: does data file exists:
			fileIn = new FileInputStream("data.txt");
		} catch (FileNotFoundException e) {
			//second attempt: create a data file:
			try {
				// This only creates an empty file. fileIn stays null, so parseFile returns false
				// and the window opens with no cases.
				PrintWriter fileWrite = new PrintWriter("data.txt","UTF-8");
				fileWrite.close();
			}//file made
			catch (FileNotFoundException e1) {
				JOptionPane.showMessageDialog(frame,
						"Data file cannot be created", "Error",
						JOptionPane.ERROR_MESSAGE);
			} catch (UnsupportedEncodingException e1) {
			}
		}
				
		//initialize the class under a test using reflects:
		//third attempt: does named class exist:
		try {
			Test = Class.forName(className);
		} catch (ClassNotFoundException e1) {
			JOptionPane.showMessageDialog(frame,
					"Class not found, please check the name and try again ;-P",
					"Bad Name: " + className, JOptionPane.ERROR_MESSAGE);
			// Nothing can run without the class, so the program exits.
			System.exit(0);
		}
		
		//create an object using the no-argument constructor,
		//the main() method of this object will be invoked.
		try {
			// newInstance needs an accessible no-argument constructor. main is looked up with a
			// String[] parameter.
			testObj = Test.newInstance();
			mainMethod = testObj.getClass().getMethod("main", String[].class);
		} catch (InstantiationException e){
			JOptionPane.showMessageDialog(
					frame,
					"Instance not created, please check the class and try again ;-P",
					"Bad Class: " + className, JOptionPane.ERROR_MESSAGE);
		} catch (IllegalAccessException e) {
			JOptionPane.showMessageDialog(
					frame,
					"Access denied, please check the class and try again ;-P",
					"Access Denied: " + className, JOptionPane.ERROR_MESSAGE);
		} catch (NoSuchMethodException e) {
			JOptionPane
					.showMessageDialog(
							frame,
							"Main method not found, please check the class and try again ;-P",
							"No Main(): " + className,
							JOptionPane.ERROR_MESSAGE);
		} catch (SecurityException e) {
			JOptionPane
					.showMessageDialog(
							frame,
							"Security problem, please check the class and try again ;-P",
							"Security Problem: " + className,
							JOptionPane.ERROR_MESSAGE);
		}
		
		//an ArrayList of TestCase to store all input and output successfully extracted.
		tests = new ArrayList<TestCase>();
		parseFile(fileIn, tests, testSequence);
		
		//intialize output stream for unit test
		testOutput = new ByteArrayOutputStream();
		// The stream stays installed as System.out for the life of the process, so it is never
		// closed.
		@SuppressWarnings("resource")
		PrintStream printStream = new PrintStream(testOutput);
		// From here on, everything the process prints to System.out goes into testOutput and not
		// the console. Errors are therefore printed on System.err.
		System.setOut(printStream);
	}
	
	/**
	 * the method reads the content in a valid data file and store each of them into a new TestCase in an ArrayList,
	 * and extract information of selected indices and auto run.
	 * @param fileIn - data file to be parsed
	 * @param testSeq - ArrayList to store the test cases extracted from data file
	 * @param selectedIndices - selected indices extracted from data file
	 * @return - true if the data file is in the recognisable format.
	 */
	private static boolean parseFile(FileInputStream fileIn, ArrayList<TestCase> testSeq, int[] selectedIndices){
		boolean success = false;//later used for check whether the data file is in a recognisable format.
		ArrayList<String> caseIn = new ArrayList<String>();//store input caches during parsing, later commit
		ArrayList<String> caseOut = new ArrayList<String>();//store output caches during parsing, later commit
		ArrayList<Integer> ts = new ArrayList<Integer>();
		
		if(fileIn == null) return false;
		Scanner fileRead = new Scanner(fileIn);
		
		//parse of data file:
		String contentTemp = null;
		String wrtRef = null;//write pointer
		boolean isInput = true;//true if current section is input section.
		// Nothing is parsed unless the first line equals FILE_VALID_SIGN exactly. A fresh or
		// foreign file therefore yields no cases and no selection.
		if(fileRead.hasNextLine() && fileRead.nextLine().equals(FILE_VALID_SIGN))
			while(fileRead.hasNextLine()){
				contentTemp = fileRead.nextLine();
				// indexOf(...) == 0 means the line starts with the marker. Anything after it, such
				// as the case number writeFile adds, is ignored.
				if(contentTemp.indexOf("***INPUT") == 0){
					wrtRef = new String();
					isInput = true;
					caseIn.add("");
					success = true;
					// success becomes true only once at least one section header has been seen.
					continue;
				} else if(contentTemp.indexOf("***OUTPUT") == 0){
					wrtRef = new String();
					isInput = false;
					caseOut.add("");
					success = true;
					continue;
				} else if(contentTemp.indexOf("***END") == 0){
					// writeFile ends every section body with a line break, and Scanner strips the
					// terminators, so the body collects one extra trailing "\n" to remove here.
					// Example: "a\nb" is written as "a\r\nb\r\n", read back as "a\nb\n" and
					// trimmed to "a\nb". An empty body reads back as "\n" and becomes "".
					if(wrtRef.endsWith("\n")) wrtRef = wrtRef.substring(0, wrtRef.length()-1);
					if(isInput) caseIn.set(caseIn.size()-1, wrtRef);
					else caseOut.set(caseOut.size()-1, wrtRef);
					wrtRef = null;
					continue;
				} else if(contentTemp.indexOf("***CONFIG") == 0){
					// Skips the 9 characters of "***CONFIG" and splits the rest at each '.'. For
					// example, " SELECTED_INDICES = 0 2. AUTO_RUN =TRUE." gives " SELECTED_INDICES
					// = 0 2" and " AUTO_RUN =TRUE". Tokens that are not numbers, such as the key
					// and "=", are dropped by the empty catch below.
					String[] segments = contentTemp.substring(9).split("[.]");
					for(String segment : segments){
						if(segment.contains("SELECTED_INDICES"))
							for(String index: segment.split(" ")){
								try{ts.add(Integer.parseInt(index));}
								catch(NumberFormatException e){}
							}
						if(segment.contains("AUTO_RUN"))
							for(String runToken : segment.split("=")){
								if(runToken.equals("TRUE"))
									autoRun = true;
								else if(runToken.equals("FALSE"))
									autoRun = false;
							}
					}
					
				}
				try{
					// Lines outside a section (blank lines, separators, the config line) are
					// appended to a scratch value. The next ***INPUT or ***OUTPUT header replaces
					// it, so they never reach a case.
					wrtRef += contentTemp + '\n';
				}
				catch(NullPointerException e){
					wrtRef = null;
				}
			}
		fileRead.close();
		int numItem;//number of test case in the current data file.
		
		//in case there is an error in data file, which results in unmatched case and answer
		numItem = caseIn.size() > caseOut.size() ? caseIn.size() : caseOut.size();
		String input = null;
		String output = null;
		
		//commit the cases extracted into data file
		for(int i = 0; i < numItem; i++){
			try{
				input = caseIn.get(i);
			}catch(IndexOutOfBoundsException e){input = "";}
			try{
				output = caseOut.get(i);
			}catch(IndexOutOfBoundsException e){output = "";}
			testSeq.add(new TestCase(input, output));
		}
		
		//in case the indices selected in data file is out of range of num of cases.
		int availableCount = 0;
		// Only indices of existing cases are kept. The array is filled from its end, so the
		// order is reversed: saved indices [0, 2] with 3 cases give [2, 0]. The result goes into
		// the static testSequence, which initialize() reads to enable Run and preselect rows.
		for(int i = 0; i < ts.size(); i++)
			if(ts.get(i) < testSeq.size() && ts.get(i) >= 0) availableCount++;
		testSequence = new int[availableCount];
		for(int i = 0; i < ts.size(); i++)
			if(ts.get(i) < testSeq.size() && ts.get(i) >= 0)
				testSequence[--availableCount] = ts.get(i);
		
		return success;
	}

	/**
	 * @param fileOut - the FileOutputStream of the data file.
	 * @param testSeq - the ArrayList of TestCase to be written in the data file.
	 * @param selectedIndices - the selectedIndice of TestCases
	 * @param autoRun - the autoRun condition
	 * reads the ArrayList of TestCases, selectedIndices and autoRun condition and write into the data file
	 */
	private static void writeFile(FileOutputStream fileOut, ArrayList<TestCase> testSeq, int[] selectedIndices, boolean autoRun){
		
		PrintWriter fileWrite = null;
		
		
		//first attempt to write the content into the data file:
		try {
			// Opening the stream truncates data.txt. Everything, including the selection and
			// autoRun at close time, is rewritten below.
			fileOut = new FileOutputStream("data.txt");
		} catch (FileNotFoundException e) {
			try {
				PrintWriter fileWriter = new PrintWriter("data.txt","UTF-8");
				fileWriter.close();
				fileOut = new FileOutputStream("data.txt");
				return;
			} catch (FileNotFoundException e1) {
				JOptionPane.showMessageDialog(frame,
						"Data file cannot be created, data not saved! :-O", "Error",
						JOptionPane.ERROR_MESSAGE);
				return;
			} catch (UnsupportedEncodingException e1) {
				return;
			}
		} finally{//wrap the data file stream in a writer:
			fileWrite = new PrintWriter(fileOut);
		}
		
		
		//this tells the parse method that this is file is usable by this program.
		fileWrite.println(FILE_VALID_SIGN);
		
		// Writes one line such as "***CONFIG SELECTED_INDICES = 0 2. AUTO_RUN =TRUE.", which
		// parseFile splits at '.' and reads back.
		fileWrite.print("***CONFIG ");
		fileWrite.print("SELECTED_INDICES =");
		for(int index: selectedIndices)
			fileWrite.print(" " + index);
		fileWrite.print(". ");
		fileWrite.print("AUTO_RUN =");
		if(autoRun)
			fileWrite.print("TRUE.");
		else
			fileWrite.print("FALSE.");
		fileWrite.println();
		int i = 0;
		for(TestCase tc :	testSeq){
			String[] testcase = tc.caseToString();
			// The leading blank line and the number after the marker are both ignored by
			// parseFile.
			fileWrite.println("\r\n***INPUT  " + i);
			fileWrite.print(testcase[0].replace("\n", "\r\n") + "\r\n");
			fileWrite.println("***END");
			fileWrite.print("\n");
			
			fileWrite.println("\r\n***OUTPUT " + i);
			fileWrite.print(testcase[1].replace("\n", "\r\n") + "\r\n");
			fileWrite.println("***END");
			// The separator falls outside any section and is discarded when read back.
			fileWrite.println("////////////////////////////////////////////////////////////");
			i++;
		}
		try {
			fileWrite.close();
			fileOut.close();
		} catch (IOException e) {
			JOptionPane.showMessageDialog(frame, "fileOut fail",
					"Error", JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/**
	 * the method extracts the first 6 characters (newline chars replaced by spaces) of Input and Output,
	 * respectively, to a string array, and this array will be used to stores as the list model of the list
	 * that displays the contents of testCases;
	 * @param tests - the ArrayList to be extracted.
	 * @return the extracted String array that contains the extracted Input and Output.
	 */
	private static String[] testExcerpt(ArrayList<TestCase> tests){
		String[] result;
		int numItem = tests.size();//number of test case in the current data file.
		int substrEnd = 0;//adjustment to substring
		String input = null;
		String output = null;
		result = new String[numItem];
		for (int i = 0; i < numItem; i++) {
			input = tests.get(i).getInput();
			// Shows at most 6 characters per side, with line breaks turned into spaces. Example:
			// input "1 2\n3 4" and output "10" give "\"1 2 3 \"   \"10\"".
			substrEnd = (input.length() < 6) ? input.length() : 6;
			input = "\"" + input.substring(0, substrEnd).replace('\n', ' ')
					+ "\"";
			output = tests.get(i).getOutput();
			substrEnd = (output.length() < 6) ? output.length() : 6;
			output = "\"" + output.substring(0, substrEnd).replace('\n', ' ')
					+ "\"";
			result[i] = input + "   " + output;
		}
		return result;
	}
	
	/**
	 * the method displays the test results of the test instance referred by the index.
	 *
	 * @param in - text pane on which input section will appear.
	 * @param exp - text pane on which expected output section will appear.
	 * @param out - text pane on which output section will appear.
	 * @param results - the result ArrayList where the test instance data stored.
	 * @param index - the index pointing to which test instance.
	 */
	private static void displayTestResults(JTextPane in, JTextPane exp, JTextPane out, ArrayList<TestInstance> results, int index){
		// An index outside results shows nothing and leaves the panes unchanged.
		if(index >= 0 && index < results.size()){
			results.get(index).displayResult(in, out, exp);
			compAndHigh(exp, out, false);
		}
	}
	
	private static void addHighlightText(JTextPane tP, int offset, int length){
		try{
		    DefaultHighlighter.DefaultHighlightPainter highlightPainter =
		       new DefaultHighlighter.DefaultHighlightPainter( Color.green );
		    // Highlights the half-open range [offset, offset + length).
		    tP.getHighlighter().addHighlight( offset, offset + length, highlightPainter );
		}
		catch(BadLocationException exc){
			JOptionPane.showMessageDialog(frame, "lll");
			
		}
	}
	
	private static void rmvHighlightText(JTextPane tP){
		tP.getHighlighter().removeAllHighlights();
	}
	
	/**
	 * posLength.get(0) holds the start offsets and get(1) the matching lengths. Both lists have
	 * the same size.
	 */
	private static void highlightMultiplePos(JTextPane tP, ArrayList<ArrayList<Integer>> posLength){
		for(int i = 0; i < posLength.get(0).size(); i++)
			addHighlightText(tP, posLength.get(0).get(i), posLength.get(1).get(i));
	}
	
	private static void compAndHigh(JTextPane a, JTextPane b, boolean match){
		// If either pane is empty there is nothing to compare; old highlights are cleared and no
		// dialog appears.
		if(a.getText().equals("") || b.getText().equals("")){
			rmvHighlightText(a);
			rmvHighlightText(b);
			return;
		}
		// Highlight offsets count each line break as one character, like the document does, so
		// '\r' is removed before comparing.
		ArrayList<ArrayList<Integer>> highList = comp(slashRRemover(a.getText()), slashRRemover(b.getText()), match);
		rmvHighlightText(a);
		rmvHighlightText(b);
		ArrayList<ArrayList<Integer>> aLists = new ArrayList<ArrayList<Integer>>();
		ArrayList<ArrayList<Integer>> bLists = new ArrayList<ArrayList<Integer>>();
		aLists.add(highList.get(0));
		aLists.add(highList.get(1));
		bLists.add(highList.get(2));
		bLists.add(highList.get(3));
		// No unmatched characters on either side means the texts are equal under the comparison.
		if(aLists.get(0).size() == 0 && bLists.get(0).size() == 0){
			JOptionPane.showMessageDialog(frame, "Looks the same! : )");
			return;
		}
		for(int i = 0; i < aLists.size(); i++)
			highlightMultiplePos(a, aLists);
		for(int i = 0; i < bLists.size(); i++)
			highlightMultiplePos(b, bLists);
		
	}
	
	private static ArrayList<ArrayList<Integer>> comp(String a, String b, boolean match){
		matchMatUpdt(a,b);
		return matchToSeg(matchMat,match);
	}
	
	private static void matchMatUpdt(String a, String b){
		int i = 0, j = 0;
		// matchMat[i][j] is the length of the longest common subsequence of the first i chars of a
		// and the first j chars of b. Row 0 and column 0 stay 0. For "abc" vs "axc",
		// matchMat[3][3] = 2.
		matchMat = new int[a.length() + 1][b.length() + 1];
		for(i = 0; i < a.length(); i++){
			for(j = 0; j < b.length(); j++){
				if(a.charAt(i) == b.charAt(j)) matchMat[i + 1][j + 1] =  matchMat[i][j] + 1;
				else matchMat[i + 1][j + 1] = matchMat[i][j + 1] > matchMat [i + 1][j] ? matchMat[i][j + 1] : matchMat [i + 1][j];
			}
		}
		
	}
	
	private static ArrayList<ArrayList<Integer>> matchToSeg(int[][] mMat, boolean match){
		int i = mMat.length - 1;
		int j = mMat[0].length - 1;
		// With match true, collects instead the paired indices of the characters that are matched.
		if(match){
			int len = mMat[i][j];
			Integer[] aMatch = new Integer[len];
			Integer[] bMatch = new Integer[len];
			while(i != 0 && j !=0){
				if(mMat[i - 1][j] == mMat[i][j]) i--;
				else if (mMat[i][j - 1] == mMat[i][j]) j--;
				else {aMatch[--len]= --i; bMatch[len] = --j;}
			}
			return continuityFinder(new ArrayList<Integer>(Arrays.asList(aMatch)), new ArrayList<Integer>(Arrays.asList(bMatch)));
		}
		// With match false, collects the indices of characters outside the common subsequence. For
		// a = "abc" and b = "axc", this gives [1] for a ('b') and [1] for b ('x').
		int lenA = mMat.length - mMat[i][j] - 1;
		int lenB = mMat[0].length - mMat[i][j] - 1;
		Integer[] anMatch = new Integer[lenA];
		Integer[] bnMatch = new Integer[lenB];
		// Walks all the way back to (0, 0), so unmatched characters at the very start are recorded
		// too. Slots are filled from the end, keeping each list ascending.
		while(i > 0 || j > 0){
			if(i > 0 && mMat[i - 1][j] == mMat[i][j]) anMatch[--lenA] = --i;
			else if (j > 0 && mMat[i][j - 1] == mMat[i][j]) bnMatch[--lenB] = --j;
			else if(i > 0 && j > 0) {i--; j--;}
		}
	    for(i = lenA - 1; i >= 0; i--) anMatch[i] = i;
	    for(j = lenB - 1; j >= 0; j--) bnMatch[j] = j;
				
		return continuityFinder(new ArrayList<Integer>(Arrays.asList(anMatch)), new ArrayList<Integer>(Arrays.asList(bnMatch)));
	}
	
	private static String slashRRemover(String original){
		return original.replace("\r", "");
	}
	
	/**
	 * Turns ascending index lists into runs, returned as [posA, lenA, posB, lenB]. Example: [1, 2,
	 * 3, 7] becomes positions [1, 7] with lengths [3, 1]. An empty list gives no runs.
	 */
	private static ArrayList<ArrayList<Integer>> continuityFinder(ArrayList<Integer> listA, ArrayList<Integer> listB){
		ArrayList<Integer> posA = new ArrayList<Integer>();
		ArrayList<Integer> lenA = new ArrayList<Integer>();
		ArrayList<Integer> posB = new ArrayList<Integer>();
		ArrayList<Integer> lenB = new ArrayList<Integer>();
		
		int aLengthCounter = 0, bLengthCounter = 0;
		
		int i = 0;
		int len = listA.size();
		for(i = 0; i < len - 1; i++){
			if(listA.get(i + 1) - listA.get(i) == 1)
				aLengthCounter++;
			else {
				posA.add(listA.get(i - aLengthCounter));
				lenA.add(aLengthCounter + 1);
				aLengthCounter = 0;
			}
		}
		// Closes the last run, which the loop never reaches. This is skipped for an empty list,
		// where there is nothing to close.
		if(listA.size() != 0){
		posA.add(listA.get(i - aLengthCounter));
		lenA.add(aLengthCounter + 1);}
		
		len = listB.size();
		for(i = 0; i < len - 1; i++){
			if(listB.get(i + 1) - listB.get(i) == 1)
				bLengthCounter++;
			else {
				posB.add(listB.get(i - bLengthCounter));
				lenB.add(bLengthCounter + 1);
				bLengthCounter = 0;
			}
		}
		if(listB.size() != 0){
		posB.add(listB.get(i - bLengthCounter));
		lenB.add(bLengthCounter + 1);
		}
		
		ArrayList<ArrayList<Integer>> rslt = new ArrayList<ArrayList<Integer>>();
		rslt.add(posA); rslt.add(lenA); rslt.add(posB); rslt.add(lenB);
		
		return rslt;
		
	}
}

import java.util.Scanner;

// the class under test in OJ's tests: prints the sum of the two integers on standard input
public class test {
	public static void main(String[] args) {
		Scanner in = new Scanner(System.in);
		System.out.println(Integer.parseInt(in.next()) + Integer.parseInt(in.next()));
	}
}

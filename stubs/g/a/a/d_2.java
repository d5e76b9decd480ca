/*
 * Stand-in for the Branch service's error (see io.branch.referral.Branch); a() gives its message.
 */
package g.a.a;

public class d_2 {
    private final String message;

    public d_2(String message) {
        this.message = message;
    }

    public String a() {
        return message;
    }
}

/*
 * Stand-in for the Branch service's error (see io.branch.referral.Branch); getMessage() gives its
 * message.
 */
package io.branch.referral;

public class BranchError {
    private final String message;

    public BranchError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

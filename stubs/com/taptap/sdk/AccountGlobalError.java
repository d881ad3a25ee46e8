// Stand-in for the TapTap login SDK, a sign-in service that no registry serves here: a failed login.
package com.taptap.sdk;

public class AccountGlobalError extends Exception {
}

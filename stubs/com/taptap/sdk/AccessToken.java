// Stand-in for the TapTap login SDK, a sign-in service that no registry serves here: the token of a login.
package com.taptap.sdk;

public class AccessToken {
}

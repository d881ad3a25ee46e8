// Stand-in for the TapTap login SDK, a sign-in service that no registry serves here: the logged-in player.
package com.taptap.sdk;

public class Profile {
    private final String openid;

    Profile(String openid) {
        this.openid = openid;
    }

    public String getOpenid() {
        return openid;
    }
}

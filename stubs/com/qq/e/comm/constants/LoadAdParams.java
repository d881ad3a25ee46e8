// Stand-in for the GDT (YLH) ad SDK, which no registry serves here: extra request parameters.
package com.qq.e.comm.constants;

import java.util.Map;

public class LoadAdParams {
    public void setDevExtra(Map<String, String> devExtra) {
    }
}

// Stand-in for Huawei HMS Core (com.huawei.hms:location and its com.huawei.hmf:tasks), served only from Huawei's
// repository: only the members this project calls, doing their plain work on this machine.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}

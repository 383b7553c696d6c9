/** Stand-in for TakePhoto 4.1.x (not the real library): asked before each permission-guarded TakePhoto call. */
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

public interface InvokeListener {
    /** The call runs only when this returns GRANTED or NOT_NEED. */
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}

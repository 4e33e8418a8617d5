/*
 * Holds one API reply: a numeric status code, a message and an untyped payload.
 */
package com.elrarix.bamboo.android.modal

class ApiResult {
    var ret: Int = 0
    var msg: String = ""
    var data: Any = Any()

    /**
     * Init Object
     */
    constructor(ret: Int, msg: String, data: Any){
        this.ret = ret
        this.msg = msg
        this.data = data
    }
}

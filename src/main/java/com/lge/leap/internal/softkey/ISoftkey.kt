package com.lge.leap.internal.softkey

/**
 * The manager is typed Any? and may be null; callers cast it themselves.
 */
interface ISoftkey {

    /**
     * Returns softkey manager
     */
    fun getSoftkeyManager(): Any?
}

/*
 * Room database base class that declares three DAO getters for Room to generate; its companion
 * calls NativeLibLoader.init on class initialization.
 */
package com.velnorex.devicebinding.database

import androidx.room.RoomDatabase
import jni.NativeLibLoader

abstract class AppDatabase : RoomDatabase() {
    abstract fun getCredentialDao(): ConfigDao2
    abstract fun getBindingDao(): BindingDao
    abstract fun getSessionDao(): DeviceDao

    companion object {
        init {
            NativeLibLoader.init()
        }
    }
}

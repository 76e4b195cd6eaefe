package dev.lockin.os

import android.app.admin.DeviceAdminReceiver
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import java.security.MessageDigest

/**
 * Optional Device Admin (no policies) and the personal removal guard. The guard is armed while a
 * hash of its recovery PIN is stored in app-private preferences.
 */
class RemovalProtection(context: Context) {
    private val admin = ComponentName(context, RemovalAdminReceiver::class.java)
    private val policies = context.getSystemService(DevicePolicyManager::class.java)!!
    private val prefs = context.getSharedPreferences("removal_protection", Context.MODE_PRIVATE)

    fun adminActive() = policies.isAdminActive(admin)
    fun armed() = prefs.contains("pinHash")
    fun requestAdmin(): Intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
        .putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, admin)
        .putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, "Adds Android's deactivate-before-uninstall step. No lock, wipe or password policies.")
    fun arm(pin: String) { check(prefs.edit().putString("pinHash", hash(pin)).commit()) { "Could not arm the guard." } }
    fun unlock(pin: String): Boolean = prefs.getString("pinHash", null) == hash(pin) && prefs.edit().remove("pinHash").commit()
    fun deactivateAdmin() = policies.removeActiveAdmin(admin)

    private fun hash(pin: String) = MessageDigest.getInstance("SHA-256").digest(pin.toByteArray()).joinToString("") { "%02x".format(it) }
}

/** The Device Admin component; it holds no policies (res/xml/device_admin.xml). */
class RemovalAdminReceiver : DeviceAdminReceiver()

/** A recovery PIN is 6 to 12 digits. */
object RecoveryPin {
    fun valid(pin: String) = pin.length in 6..12 && pin.all { it in '0'..'9' }
}

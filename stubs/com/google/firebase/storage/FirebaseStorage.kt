// Stand-in for com.google.firebase.storage (FirebaseStorage, StorageReference, UploadTask): files under the app's cacheDir.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.io.File
import java.io.FileNotFoundException

class FirebaseStorage private constructor(internal val app: FirebaseApp) {
    val reference: StorageReference get() = StorageReference(this, "")

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseStorage = FirebaseApp.getInstance().let { it.component(FirebaseStorage::class.java) { FirebaseStorage(it) } }
    }
}

class StorageReference internal constructor(private val storage: FirebaseStorage, private val path: String) {
    private val file get() = File(storage.app.applicationContext.cacheDir, "firebase-storage/$path")

    fun child(pathString: String): StorageReference =
        StorageReference(storage, "$path/$pathString".split('/').filter { it.isNotEmpty() }.joinToString("/"))

    // Copies the content's bytes into this reference's file.
    fun putFile(uri: Uri): Task<UploadTask.TaskSnapshot> = try {
        val input = storage.app.applicationContext.contentResolver.openInputStream(uri) ?: throw FileNotFoundException("$uri")
        file.parentFile?.mkdirs()
        input.use { i -> file.outputStream().use { i.copyTo(it) } }
        // The task is already complete on return, unlike Firebase's, which uploads in the
        // background.
        Tasks.forResult(UploadTask.TaskSnapshot(this))
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    val downloadUrl: Task<Uri>
        get() = if (file.exists()) Tasks.forResult(Uri.fromFile(file))
        else Tasks.forException(FileNotFoundException("Object does not exist at location."))
}

class UploadTask private constructor() {
    class TaskSnapshot internal constructor(val storage: StorageReference)
}

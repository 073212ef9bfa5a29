// Stand-in for com.google.firebase.ktx.Firebase, the receiver of the KTX service extensions.
package com.google.firebase.ktx

object Firebase

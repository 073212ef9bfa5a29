package com.welrelix.livesportsbettingtips.data.db.models

// image is a drawable id, title a string id
data class HomeItemModel(val id: Int, val image: Int, val title: Int)

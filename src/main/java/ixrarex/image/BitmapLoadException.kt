package ixrarex.image

class BitmapLoadException(path: String?) : Exception("Could not decode a bitmap from $path")

package app.convert

// Most callers name the picker's image Image2; it is the one class Image.
typealias Image2 = Image

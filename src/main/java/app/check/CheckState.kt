package app.check

class CheckState {
    enum class Type { FIRST, SECOND, THIRD, FOURTH }
}

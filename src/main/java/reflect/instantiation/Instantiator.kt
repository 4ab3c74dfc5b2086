package reflect.instantiation

fun interface Instantiator {
    fun newInstance(): Any
}

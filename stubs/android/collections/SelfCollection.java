package collections;

/** Stand-in for Kotlin's AbstractCollection, which prints itself as "(this Collection)". */
public abstract class SelfCollection<E> extends java.util.AbstractCollection<E> {
}

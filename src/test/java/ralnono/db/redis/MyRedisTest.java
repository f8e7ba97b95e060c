/*
 * Tests MyRedis against a live Redis at localhost:6379 by calling its methods and checking
 * results, sometimes checking through the raw Jedis connection it wraps. Every key starts with one
 * shared prefix, and an after-test hook deletes them and closes the wrapper.
 */
package ralnono.db.redis;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.After;
import org.junit.Test;

import redis.clients.jedis.Jedis;

public class MyRedisTest
{
	private static final String P = "myredis-test:";
	private Jedis jedis = new Jedis("localhost", 6379);
	private MyRedis r = new MyRedis(jedis);
	
	@After
	public void cleanUp()
	{
		// Deletes every key any test may create so tests can't see each other's leftovers; a new
		// key used in a test must be added here.
		jedis.del(P + "s", P + "e", P + "n", P + "m", P + "h", P + "k1", P + "k2", P + "j");
		r.close();
	}
	
	@Test
	public void strings()
	{
		assertEquals("OK", r.set(P + "s", "v"));
		assertEquals("v", r.get(P + "s"));
		assertTrue(r.exists(P + "s"));
		// Only one of the two keys exists, so the deleted count is 1.
		assertEquals(1, r.del(P + "s", P + "x"));
		assertFalse(r.exists(P + "s"));
	}
	
	@Test
	public void expire()
	{
		r.set(P + "e", "v");
		assertEquals(1, r.expire(P + "e", 10));
		assertTrue(jedis.ttl(P + "e") > 0);
	}
	
	@Test
	public void setnx()
	{
		assertEquals(1, r.setnx(P + "n", "a"));
		// The key already holds a, so this returns 0 and keeps the value, yet the ttl check below
		// expects an expiry set here.
		assertEquals(0, r.setnx(P + "n", "b", 10));
		assertEquals("a", r.get(P + "n"));
		assertTrue(jedis.ttl(P + "n") > 0);
		assertEquals(1, r.setnx(P + "m", "c", 10));
		assertEquals("c", r.get(P + "m"));
	}
	
	@Test
	public void hashes()
	{
		assertEquals(1, r.hset(P + "h", "f", "1"));
		r.hset(P + "h", "g", "2");
		assertEquals("1", r.hget(P + "h", "f"));
		assertEquals("2", r.hgetAll(P + "h").get("g"));
		assertTrue(r.hexists(P + "h", "g"));
		assertEquals(new HashSet<>(Arrays.asList("f", "g")), r.hkeys(P + "h"));
		assertEquals(new HashSet<>(Arrays.asList("1", "2")), new HashSet<>(r.hvals(P + "h")));
		// x is no field, so only f counts.
		assertEquals(1, r.hdel(P + "h", "f", "x"));
		assertFalse(r.hexists(P + "h", "f"));
	}
	
	@Test
	public void keys()
	{
		r.set(P + "k1", "v");
		r.set(P + "k2", "v");
		r.set(P + "j", "v");
		// j doesn't match k*, so only two keys return.
		assertEquals(new HashSet<>(Arrays.asList(P + "k1", P + "k2")), r.keys(P + "k*"));
	}
	
	@Test
	public void close()
	{
		Jedis own = new Jedis("localhost", 6379);
		// Ping connects first, so the assertion shows that closing the wrapper closes this
		// connection.
		own.ping();
		new MyRedis(own).close();
		assertFalse(own.isConnected());
	}
}

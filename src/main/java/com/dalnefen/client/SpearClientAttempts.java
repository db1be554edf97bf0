/*
 * Records up to sixteen client-side jab predictions, keyed by attempt id, so that a later server
 * verdict can be matched to one of them. register stores a snapshot with a rising sequence number:
 * owner, level, selected slot, a copy of the held stack, game time and the ticker value before the
 * jab. reconcile removes the entry for each reply. Only a rejection of the newest prediction, with
 * its context unchanged, rewrites the attack strength ticker. The map, the sequence counter and
 * the context references are static shared state, and clear drops all of it.
 */
package com.dalnefen.client;

import com.dalnefen.SpearDebugTrace;
import com.dalnefen.mixin.AttackStrengthTickerAccessor;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Bounded client-predicted spear jab attempts keyed by a client-local correlation id. */
public final class SpearClientAttempts {
	/**
	 * Cap on outstanding predictions: once sixteen are pending, each new registration first evicts
	 * the earliest one.
	 */
	private static final int MAX_PENDING = 16;
	private static final long MAX_REPLY_AGE_TICKS = 100L;

	private record Pending(long sequence, WeakReference<LocalPlayer> owner, WeakReference<Level> level, int slot,
			ItemStack stackSnapshot, long gameTime, int tickerBefore) {}

	private static final Map<Integer, Pending> PENDING = new LinkedHashMap<>();
	private static long latestSequence;
	private static WeakReference<LocalPlayer> contextPlayer = new WeakReference<>(null);
	private static WeakReference<Level> contextLevel = new WeakReference<>(null);

	private SpearClientAttempts() {}

	public static void register(int attemptId, LocalPlayer player, ItemStack held, int tickerBefore) {
		// A different player or level makes every stored prediction meaningless, so the map is
		// emptied before the new context is adopted.
		if (contextPlayer.get() != player || contextLevel.get() != player.m_9236_()) {
			clear();
			contextPlayer = new WeakReference<>(player);
			contextLevel = new WeakReference<>(player.m_9236_());
		}
		// LinkedHashMap keeps insertion order, so the first key is the earliest attempt still
		// pending.
		if (PENDING.size() >= MAX_PENDING) {
			var oldest = PENDING.keySet().iterator();
			oldest.next();
			oldest.remove();
		}
		PENDING.put(attemptId, new Pending(++latestSequence, contextPlayer, contextLevel,
				player.m_150109_().f_35977_, held.m_41777_(), player.m_9236_().m_46467_(), tickerBefore));
	}

	/** Exact TTL/identity rejection returns only the latest local elapsed-tick estimate. */
	public static void reconcile(int attemptId, boolean accepted, LocalPlayer player) {
		// Removing up front means a second reply for the same id finds nothing and is ignored.
		Pending pending = PENDING.remove(attemptId);
		if (pending == null) {
			SpearDebugTrace.log(attemptId, "Jab result ignored: unknown/duplicate prediction");
			return;
		}
		if (accepted) {
			SpearDebugTrace.log(attemptId, "Jab accepted: prediction stands, no replay/reset");
			return;
		}
		long elapsed = player.m_9236_().m_46467_() - pending.gameTime;
		AttackStrengthTickerAccessor ticker = (AttackStrengthTickerAccessor) player;
		// A rejection is honoured only if nothing has moved since the prediction: no newer
		// registration, the same player, level, slot and stack, a reply at most 100 ticks old, and
		// a ticker equal to the ticks elapsed, which fits a ticker that counted up from zero at
		// registration.
		boolean unchangedPrediction = pending.sequence == latestSequence
				&& pending.owner.get() == player && pending.level.get() == player.m_9236_()
				&& player.m_150109_().f_35977_ == pending.slot
				&& ItemStack.m_41728_(player.m_21205_(), pending.stackSnapshot)
				&& elapsed >= 0L && elapsed <= MAX_REPLY_AGE_TICKS
				&& ticker.nrm$getAttackStrengthTicker() == elapsed;
		if (!unchangedPrediction) {
			if (SpearDebugTrace.isEnabled()) {
				SpearDebugTrace.log(attemptId, "Jab rejection ignored: stale/changed prediction; age=" + elapsed);
			}
			return;
		}
		// The sum is computed as a long and clamped to the range 0 to Integer.MAX_VALUE; for
		// example, tickerBefore 7 with 3 ticks elapsed restores 10.
		int restored = (int) Math.min(Integer.MAX_VALUE, Math.max(0L, pending.tickerBefore + elapsed));
		ticker.nrm$setAttackStrengthTicker(restored);
		if (SpearDebugTrace.isEnabled()) {
			SpearDebugTrace.log(attemptId, "Jab rejection: restored latest local estimate ticker=" + restored);
		}
	}

	public static void clear() {
		PENDING.clear();
		contextPlayer.clear();
		contextLevel.clear();
	}
}

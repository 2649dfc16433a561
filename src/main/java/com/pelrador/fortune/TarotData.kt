/*
 * Picks one card from a fixed 22-card deck using a numeric seed and returns its name and meaning
 * in the current app language. drawCard turns the seed into a list position in TAROT_DECK, so the
 * same seed yields the same card for a given deck order. The language is read from AppLocale on
 * every call, so the locale changes only the text returned, never which card is picked. TarotData
 * keeps no state of its own; all card data lives in the top-level TAROT_DECK list.
 */
package com.pelrador.fortune

import kotlin.math.abs

/**
 * A stateless singleton, so callers can draw cards without creating or sharing an instance.
 */
object TarotData {
    // seed로 카드를 결정적으로 추첨
    fun drawCard(seed: Long): Pair<String, String> {
        // The absolute value makes a seed and its negation pick the same card, and the remainder
        // then lies between 0 and the deck size minus one, so it fits an Int index. For example,
        // with 22 cards, seed 45 or -45 gives 45 % 22 = 1, The Magician, and seed 22 gives 0, The
        // Fool. The deck must not be empty, because a modulus of zero throws an
        // ArithmeticException.
        val card = TAROT_DECK[(abs(seed) % TAROT_DECK.size).toInt()]
        // Only the exact ENGLISH value gives the English pair, and any other locale falls back to
        // Korean. The pair's first element is the card name and the second is its meaning, in the
        // same language.
        return if (AppLocale.current() == AppLocale.ENGLISH) card.nameEn to card.meaningEn
               else card.nameKo to card.meaningKo
    }
}

/**
 * Each card's position in this list is what a seed maps to, so reordering, inserting or removing
 * entries changes which card an existing seed draws. The list size is also the modulus used in
 * drawCard. Each entry must carry all four strings, because drawCard returns them directly with no
 * fallback. The Korean name keeps the English title followed by the Korean one in parentheses.
 */
internal val TAROT_DECK: List<TarotCard> = listOf(
    TarotCard(
        nameKo = "The Fool (바보)",
        nameEn = "The Fool",
        meaningKo = "새로운 시작의 카드입니다. 두려움 없이 도전해보세요 — 예상보다 좋은 길이 열립니다.",
        meaningEn = "A card of new beginnings. Take the leap without fear — the path ahead is better than you expect.",
    ),
    TarotCard(
        nameKo = "The Magician (마법사)",
        nameEn = "The Magician",
        meaningKo = "가진 능력을 최대한 발휘할 때입니다. 의지만 있다면 원하는 걸 이룰 수 있어요.",
        meaningEn = "Time to make full use of your abilities. With willpower, what you want is within reach.",
    ),
    TarotCard(
        nameKo = "The High Priestess (여사제)",
        nameEn = "The High Priestess",
        meaningKo = "직감을 믿으세요. 지금은 성급히 움직이기보다 조용히 지켜볼 때입니다.",
        meaningEn = "Trust your intuition. This is a time to observe quietly rather than act hastily.",
    ),
    TarotCard(
        nameKo = "The Empress (여황제)",
        nameEn = "The Empress",
        meaningKo = "풍요와 안정의 기운이 감돕니다. 주변 사람들과의 관계에서 따뜻함을 느낄 수 있어요.",
        meaningEn = "A sense of abundance and stability surrounds you. Warmth in your relationships is likely.",
    ),
    TarotCard(
        nameKo = "The Emperor (황제)",
        nameEn = "The Emperor",
        meaningKo = "체계적으로 접근하면 성과가 따라옵니다. 리더십을 발휘해보세요.",
        meaningEn = "A structured approach brings results. This is a good time to lead.",
    ),
    TarotCard(
        nameKo = "The Lovers (연인)",
        nameEn = "The Lovers",
        meaningKo = "중요한 선택의 순간입니다. 마음이 이끄는 방향이 곧 답일 수 있어요.",
        meaningEn = "A moment of important choice. What your heart leans toward may well be the answer.",
    ),
    TarotCard(
        nameKo = "The Chariot (전차)",
        nameEn = "The Chariot",
        meaningKo = "목표를 향해 거침없이 나아갈 때입니다. 의지와 추진력이 결과를 만듭니다.",
        meaningEn = "Time to push forward toward your goal without hesitation. Willpower drives the outcome.",
    ),
    TarotCard(
        nameKo = "Strength (힘)",
        nameEn = "Strength",
        meaningKo = "부드러움이 강함을 이깁니다. 조급해하지 않고 꾸준히 밀고 나가세요.",
        meaningEn = "Gentleness overcomes force. Stay patient and keep pushing steadily.",
    ),
    TarotCard(
        nameKo = "The Hermit (은둔자)",
        nameEn = "The Hermit",
        meaningKo = "잠시 혼자만의 시간을 가져보세요. 그 안에서 답을 찾게 될 거예요.",
        meaningEn = "Take some time alone — the answer may be waiting for you there.",
    ),
    TarotCard(
        nameKo = "Wheel of Fortune (운명의 수레바퀴)",
        nameEn = "Wheel of Fortune",
        meaningKo = "흐름이 바뀌는 시기입니다. 변화를 두려워하지 말고 자연스럽게 받아들이세요.",
        meaningEn = "A turning point in your fortunes. Don't fear change — let it flow naturally.",
    ),
    TarotCard(
        nameKo = "Justice (정의)",
        nameEn = "Justice",
        meaningKo = "공정한 결과가 따르는 시기입니다. 원칙대로 행동하면 후회가 없을 거예요.",
        meaningEn = "A time when fair outcomes follow. Acting on principle will leave you with no regrets.",
    ),
    TarotCard(
        nameKo = "The Hanged Man (매달린 사람)",
        nameEn = "The Hanged Man",
        meaningKo = "지금은 기다림의 시간입니다. 관점을 바꿔보면 새로운 게 보일 수 있어요.",
        meaningEn = "This is a time of waiting. A change of perspective may reveal something new.",
    ),
    TarotCard(
        nameKo = "Death (죽음)",
        nameEn = "Death",
        meaningKo = "끝은 곧 새로운 시작입니다. 낡은 것을 정리하면 자리가 생겨요.",
        meaningEn = "An ending is also a beginning. Clearing out the old makes room for the new.",
    ),
    TarotCard(
        nameKo = "Temperance (절제)",
        nameEn = "Temperance",
        meaningKo = "균형이 필요한 시기입니다. 서두르지 않고 조화를 찾아보세요.",
        meaningEn = "A time that calls for balance. Seek harmony rather than rushing.",
    ),
    TarotCard(
        nameKo = "The Devil (악마)",
        nameEn = "The Devil",
        meaningKo = "집착하고 있는 게 없는지 돌아볼 때입니다. 놓아주면 오히려 편해질 수 있어요.",
        meaningEn = "Reflect on what you might be clinging to. Letting go could bring relief.",
    ),
    TarotCard(
        nameKo = "The Tower (탑)",
        nameEn = "The Tower",
        meaningKo = "갑작스러운 변화가 있을 수 있지만, 그 뒤엔 더 단단한 기반이 세워질 거예요.",
        meaningEn = "A sudden change may come, but a sturdier foundation will follow.",
    ),
    TarotCard(
        nameKo = "The Star (별)",
        nameEn = "The Star",
        meaningKo = "희망의 기운이 가득한 카드입니다. 지금의 노력이 반드시 빛을 볼 거예요.",
        meaningEn = "A card full of hope. Your current efforts will surely pay off.",
    ),
    TarotCard(
        nameKo = "The Moon (달)",
        nameEn = "The Moon",
        meaningKo = "불확실함이 느껴질 수 있는 시기입니다. 조급해하지 말고 천천히 확인해가세요.",
        meaningEn = "A time that may feel uncertain. Take things slowly and check your steps.",
    ),
    TarotCard(
        nameKo = "The Sun (태양)",
        nameEn = "The Sun",
        meaningKo = "밝고 긍정적인 기운이 가득한 날입니다. 자신감을 갖고 나아가세요.",
        meaningEn = "A day full of bright, positive energy. Move forward with confidence.",
    ),
    TarotCard(
        nameKo = "Judgement (심판)",
        nameEn = "Judgement",
        meaningKo = "지난 노력을 돌아보고 새로운 국면으로 나아갈 때입니다.",
        meaningEn = "Time to reflect on past efforts and move into a new chapter.",
    ),
    TarotCard(
        nameKo = "The World (세계)",
        nameEn = "The World",
        meaningKo = "하나의 여정이 완성되는 카드입니다. 성취감을 느낄 수 있는 시기예요.",
        meaningEn = "A card marking the completion of a journey. A time to feel a sense of achievement.",
    ),
    TarotCard(
        nameKo = "Ace of Cups (컵의 에이스)",
        nameEn = "Ace of Cups",
        meaningKo = "새로운 감정과 인연이 시작될 수 있는 카드입니다. 마음을 열어보세요.",
        meaningEn = "A card of new feelings and connections beginning. Keep your heart open.",
    ),
)

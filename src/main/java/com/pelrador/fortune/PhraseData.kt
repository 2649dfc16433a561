/*
 * Serves fortune text lists in Korean or English and picks the language each time a list is read.
 * Every public property is a computed getter that calls forLang. forLang compares
 * AppLocale.current() with ENGLISH and returns PHRASE_EN or PHRASE_KO. Nothing is cached here, so
 * a locale change shows on the next read, but a list a caller already holds keeps its old
 * language. Both sets have the same count in each category: ten total fortunes, eight each for
 * love, money, work and health, ten lucky items and ten lucky colors. So an index taken from one
 * set's size is valid in the other.
 */
package com.pelrador.fortune

/**
 * Holds no data of its own and only forwards each read to one of the two sets below.
 */
object PhraseData {

    /**
     * Every value other than ENGLISH falls back to the Korean set, so Korean is the default.
     */
    private fun forLang(): PhraseSet =
        if (AppLocale.current() == AppLocale.ENGLISH) {
            PHRASE_EN
        } else {
            PHRASE_KO
        }

    /**
     * Each access runs forLang again. TOTAL.size is 10 in both languages, so an index from 0 to 9
     * stays in range even if the locale flips between reading the size and reading the entry.
     */
    val TOTAL: List<String> get() = forLang().total
    /**
     * LOVE, MONEY, WORK and HEALTH each hold eight entries in both languages, so their valid
     * indices are 0 to 7.
     */
    val LOVE: List<String> get() = forLang().love
    val MONEY: List<String> get() = forLang().money
    val WORK: List<String> get() = forLang().work
    val HEALTH: List<String> get() = forLang().health

    /**
     * The lucky item and lucky color lists have ten entries each in both sets.
     */
    val LUCKY_ITEMS: List<String> get() = forLang().luckyItems
    val LUCKY_COLORS: List<String> get() = forLang().luckyColors
}

/**
 * This is the Korean set, returned for every locale except ENGLISH. Keep each category's size and
 * order matching PHRASE_EN, because the same getter can hand out either set.
 */
internal val PHRASE_KO = PhraseSet(
    total = listOf(
        "차분히 준비해온 일이 조금씩 결실을 맺는 하루입니다. 서두르지 않아도 좋습니다.",
        "예상치 못한 좋은 소식이 들려올 수 있는 날입니다. 주변 연락을 놓치지 마세요.",
        "평소보다 판단력이 예리해지는 날입니다. 미뤄둔 결정을 내리기 좋은 타이밍입니다.",
        "작은 실수가 생기기 쉬운 날이니 서류나 일정은 한 번 더 확인하세요.",
        "새로운 인연이나 기회가 슬쩍 스쳐 지나갈 수 있습니다. 주변을 잘 살펴보세요.",
        "몸도 마음도 안정적인 하루. 무리하지 않는 선에서 계획을 실행하기 좋습니다.",
        "생각이 많아지는 날입니다. 혼자 고민하기보다 믿을 만한 사람과 이야기해보세요.",
        "그동안의 노력이 주변 사람들에게 좋은 평가로 돌아오는 날입니다.",
        "변화의 기운이 감도는 날. 익숙한 방식을 조금 바꿔보면 좋은 결과가 있습니다.",
        "여유를 갖고 하루를 보내면 뜻밖의 즐거운 일이 생길 수 있습니다."
    ),
    love = listOf(
        "솔직한 마음 표현이 관계를 더 가깝게 만드는 날입니다.",
        "괜한 오해가 생기기 쉬우니 말투에 조금 더 신경 써보세요.",
        "혼자만의 시간을 즐기기 좋은 날, 감정을 정리하기에도 좋습니다.",
        "오래된 인연에게서 연락이 올 수 있는 날입니다.",
        "적극적으로 다가가면 좋은 반응을 얻을 수 있는 하루입니다.",
        "작은 배려가 상대의 마음을 크게 움직이는 날입니다.",
        "지금은 서두르기보다 천천히 관계를 지켜보는 게 좋습니다.",
        "설레는 만남의 기운이 있는 날, 새로운 인연에 마음을 열어보세요."
    ),
    money = listOf(
        "계획적인 소비가 필요한 날, 충동구매는 잠시 참아보세요.",
        "생각지 못한 곳에서 작은 수입이 생길 수 있습니다.",
        "투자나 큰 지출은 조금 더 신중하게 결정하는 게 좋습니다.",
        "저축이나 재테크 계획을 세우기에 좋은 흐름입니다.",
        "지인과의 금전 거래는 신중하게 접근하는 것이 좋습니다.",
        "그동안의 노력이 실질적인 보상으로 이어질 수 있는 날입니다.",
        "가계부나 지출 내역을 점검해보면 새는 돈을 발견할 수 있습니다.",
        "작은 절약 습관이 큰 만족감으로 돌아오는 하루입니다."
    ),
    work = listOf(
        "집중력이 좋아 밀린 업무를 처리하기 좋은 날입니다.",
        "동료와의 협업에서 좋은 아이디어가 나올 수 있습니다.",
        "성급한 결정보다 한 번 더 검토하는 신중함이 필요한 날입니다.",
        "윗사람이나 거래처로부터 긍정적인 피드백을 받을 수 있습니다.",
        "새로운 업무나 역할 제안이 들어올 수 있는 흐름입니다.",
        "사소한 소통 오류가 생기기 쉬우니 확인 또 확인하세요.",
        "꾸준함이 빛을 발하는 날, 묵묵히 하던 대로 하면 됩니다.",
        "잠깐의 휴식이 오히려 업무 효율을 높여주는 하루입니다."
    ),
    health = listOf(
        "충분한 수면이 컨디션을 좌우하는 날입니다. 일찍 잠자리에 들어보세요.",
        "가벼운 스트레칭이나 산책이 몸과 마음을 가볍게 해줍니다.",
        "과식이나 과음은 피하고 소화가 잘되는 음식을 챙기세요.",
        "스트레스가 쌓이기 쉬우니 짧게라도 휴식 시간을 가지세요.",
        "평소보다 체력이 좋은 날, 활동적인 일정도 무리 없습니다.",
        "눈이나 손목처럼 평소 혹사하는 부위를 잠시 쉬어주세요.",
        "마음의 안정이 곧 컨디션으로 이어지는 하루입니다.",
        "물을 충분히 마시는 습관이 오늘 특히 도움이 됩니다."
    ),
    luckyItems = listOf(
        "우산", "손거울", "만년필", "손수건", "머그컵",
        "이어폰", "향초", "노트", "동전지갑", "열쇠고리"
    ),
    luckyColors = listOf(
        "파란색", "초록색", "노란색", "보라색", "하늘색",
        "베이지색", "와인색", "은색", "주황색", "민트색"
    )
)

/**
 * This is the English set, returned only when AppLocale.current() equals ENGLISH. Its entries
 * follow PHRASE_KO position by position. For example, the third total entry in each set is the
 * advice about sharper judgment.
 */
internal val PHRASE_EN = PhraseSet(
    total = listOf(
        "Something you've been quietly working on starts to pay off today. No need to rush it.",
        "Unexpected good news may reach you today — don't miss a message from someone.",
        "Your judgment is sharper than usual, making it a great day to decide on something you've been putting off.",
        "Small mistakes are easy to make today, so double-check paperwork and schedules.",
        "A new connection or opportunity may quietly pass by — keep an eye on your surroundings.",
        "A stable day for body and mind. A good day to move forward on plans without overdoing it.",
        "A day for a lot on your mind — talk it over with someone you trust instead of dwelling alone.",
        "Your past efforts come back today as good recognition from people around you.",
        "A day with a whiff of change in the air — tweaking a familiar routine could bring good results.",
        "Taking the day at an easy pace could bring an unexpected bit of joy."
    ),
    love = listOf(
        "Speaking honestly brings you closer to someone today.",
        "Misunderstandings come easily today, so watch your tone a little more.",
        "A good day to enjoy time alone and sort out your feelings.",
        "An old connection might reach out to you today.",
        "Being proactive gets a good response today.",
        "A small gesture of consideration moves someone's heart today.",
        "Better to watch the relationship unfold slowly than rush it right now.",
        "A day with a spark of new encounters — stay open to someone new."
    ),
    money = listOf(
        "A day that calls for planned spending — hold off on impulse buys.",
        "A small unexpected income may come your way.",
        "Better to be more careful before a big purchase or investment.",
        "A good flow for setting up savings or investment plans.",
        "Approach money matters with friends or acquaintances carefully today.",
        "Past efforts may turn into a real financial reward today.",
        "Checking your spending log could reveal where money's been leaking.",
        "A small saving habit brings big satisfaction today."
    ),
    work = listOf(
        "Good focus makes today ideal for catching up on backlog.",
        "Collaborating with a colleague could spark a great idea.",
        "A day that calls for double-checking rather than rushing decisions.",
        "You may get positive feedback from a superior or a client.",
        "A new task or role offer may be in the flow today.",
        "Small communication slips happen easily — check, then check again.",
        "Consistency pays off today — keep doing what you've been doing.",
        "A short break actually boosts your productivity today."
    ),
    health = listOf(
        "Enough sleep makes all the difference today — try turning in early.",
        "A light stretch or walk lightens both body and mind.",
        "Avoid overeating or drinking too much; go for food that's easy to digest.",
        "Stress builds up easily, so carve out even a short break.",
        "Your stamina is better than usual — an active schedule should be fine.",
        "Give a rest to whatever you usually overwork, like your eyes or wrists.",
        "Peace of mind translates directly into how you feel physically today.",
        "Staying well-hydrated helps more than usual today."
    ),
    luckyItems = listOf(
        "umbrella", "pocket mirror", "fountain pen", "handkerchief", "mug",
        "earphones", "scented candle", "notebook", "coin purse", "keychain"
    ),
    luckyColors = listOf(
        "blue", "green", "yellow", "purple", "sky blue",
        "beige", "wine", "silver", "orange", "mint"
    )
)

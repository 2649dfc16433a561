/*
 * Holds a fixed table of dream interpretations as a top-level read-only list, built once when the
 * file's class is first loaded and kept in the order written. Each DreamEntry pairs a dream
 * keyword with a short meaning, and gives both the keyword and the meaning in Korean and in
 * English.
 */
package com.pelrador.fortune

/**
 * Holds 24 entries. Arguments are positional: keywordKo, keywordEn, meaningKo, meaningEn. All four
 * are Strings, so the compiler cannot catch a swapped pair; keep the Korean text first and each
 * meaning after its keyword. Every Korean keyword and every English keyword here is distinct, so
 * either one can tell entries apart, and a duplicate added later would break that. Because listOf
 * gives a read-only list, the table changes only by editing this literal, and the position of an
 * entry in the list is its order as written.
 */
val DREAM_ENTRIES = listOf(
    DreamEntry("강아지", "Dog", "좋은 인연이나 든든한 사람이 곁에 생길 징조예요.", "A sign that a good connection or a dependable friend is near."),
    DreamEntry("고양이", "Cat", "직감이 예리해지는 시기이니 촉을 믿어보세요.", "Your intuition is sharpening — trust your gut."),
    DreamEntry("바다", "Ocean", "마음이 넓어지고 큰 기회가 다가올 수 있다는 뜻이에요.", "A sign your mind is opening up and a big opportunity may be near."),
    DreamEntry("하늘을 나는 꿈", "Flying", "억눌렸던 것에서 벗어나 자유로워지고 싶은 마음의 표현이에요.", "An expression of wanting freedom from something that's been holding you back."),
    DreamEntry("이가 빠지는 꿈", "Losing Teeth", "변화나 걱정이 마음 한켠에 있다는 신호지만, 실제로는 나쁜 일보다 변화의 예고인 경우가 많아요.", "Often signals worry or change on your mind — usually a sign of transition rather than misfortune."),
    DreamEntry("돈을 줍는 꿈", "Finding Money", "예상치 못한 좋은 소식이나 작은 행운이 따를 수 있어요.", "Unexpected good news or a small stroke of luck may be coming."),
    DreamEntry("물이 넘치는 꿈", "Overflowing Water", "감정이나 재물운이 크게 불어날 조짐이에요.", "A sign that emotions or fortune may be about to swell."),
    DreamEntry("뱀", "Snake", "지혜와 재물운을 상징하는 길몽으로 여겨져요.", "Traditionally seen as a lucky sign for wisdom and wealth."),
    DreamEntry("불이 나는 꿈", "Fire", "열정이 타오르거나 큰 변화가 시작될 신호예요.", "A sign that passion is rising or a big change is beginning."),
    DreamEntry("결혼하는 꿈", "Getting Married", "새로운 시작이나 좋은 관계가 맺어질 징조예요.", "A sign of a new beginning or a good relationship forming."),
    DreamEntry("시험을 보는 꿈", "Taking a Test", "요즘 스스로를 증명하고 싶은 부담을 느끼고 있다는 신호일 수 있어요.", "May reflect a recent pressure to prove yourself."),
    DreamEntry("높은 곳에서 떨어지는 꿈", "Falling", "불안감의 표현이지만, 지나고 나면 오히려 마음이 편해지는 경우가 많아요.", "Often reflects anxiety, but usually leaves you feeling lighter once it passes."),
    DreamEntry("아기를 안는 꿈", "Holding a Baby", "새로운 시작이나 좋은 소식이 다가올 조짐이에요.", "A sign of a fresh start or good news on the way."),
    DreamEntry("돼지꿈", "Pig", "대표적인 재물운 상승의 길몽이에요.", "A classic lucky dream symbolizing rising fortune."),
    DreamEntry("죽은 사람을 만나는 꿈", "Meeting the Deceased", "그리움의 표현이거나, 마음의 응어리가 풀릴 신호로 여겨져요.", "Often reflects longing, or a sign that something weighing on your heart is about to ease."),
    DreamEntry("계단을 오르는 꿈", "Climbing Stairs", "한 단계 성장하거나 목표에 가까워지고 있다는 뜻이에요.", "A sign you're growing or getting closer to your goal."),
    DreamEntry("길을 잃는 꿈", "Getting Lost", "요즘 방향을 고민하고 있다는 마음의 신호예요.", "A sign that you've been thinking hard about which direction to take."),
    DreamEntry("거울을 보는 꿈", "Looking in a Mirror", "스스로를 돌아보고 싶은 마음이 반영된 꿈이에요.", "Reflects a desire to look inward and reassess yourself."),
    DreamEntry("비행기를 타는 꿈", "Riding a Plane", "새로운 환경이나 큰 변화가 다가올 조짐이에요.", "A sign that a new environment or big change may be coming."),
    DreamEntry("싸우는 꿈", "Fighting", "쌓여있던 갈등이 해소될 신호로 보기도 해요.", "Can be a sign that pent-up conflict is about to be resolved."),
    DreamEntry("선물을 받는 꿈", "Receiving a Gift", "주변에서 좋은 소식이나 도움이 올 수 있어요.", "Good news or help from those around you may be on the way."),
    DreamEntry("과일을 따는 꿈", "Picking Fruit", "노력한 만큼의 결실을 곧 맺을 조짐이에요.", "A sign that your efforts are about to bear fruit."),
    DreamEntry("눈이 오는 꿈", "Snow Falling", "마음이 차분해지고 새로운 국면을 맞이할 신호예요.", "A sign of a calmer mind and a fresh chapter ahead."),
    DreamEntry("무지개를 보는 꿈", "Seeing a Rainbow", "바라던 일이 이루어질 좋은 징조예요.", "A good sign that something you've hoped for may come true.")
)
